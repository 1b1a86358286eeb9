// Stand-in for Play services' WakeLock, merged name a_2 (unreachable here): its lock, tag and release calls.
package c4;

public class a_2 {
    public final Object a = new Object();
    public int c;
    public String j;

    public boolean b() {
        return false;
    }

    public void d() {
    }

    public void e() {
    }
}
