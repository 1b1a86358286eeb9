// Stand-in for Play services' Preconditions.checkNotNull (unreachable here).
package support;

public final class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
