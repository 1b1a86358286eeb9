// Stand-in for AndroidX fragment's merged helper o_2 (unreachable here): k throws, as the library's state check does.
package androidx.fragment.app;

public final class o_2 {

    private o_2() {}

    public static void k(String message) {
        throw new IllegalStateException(message);
    }
}
