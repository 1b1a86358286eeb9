// Stand-in for AutoScrollHelper's ClampedScroller, merged name a_2 (unreachable here).
package j0;

public class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public float a(long currentTime) {
        return 0.0f;
    }
}
