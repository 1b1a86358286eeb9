// Stand-in for Play services' Preconditions, merged name c0_2 (unreachable here): checkNotNull.
package t2;

public final class c0_2 {
    public static Object h(Object value) {
        return support.Checks.checkNotNull(value);
    }
}
