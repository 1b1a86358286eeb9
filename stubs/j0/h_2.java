// Stand-in for AndroidX core's ListViewCompat.scrollListBy, merged name h_2 (unreachable here).
package j0;

public final class h_2 {
    public static void b(Object listView, int y) {
    }
}
