// Stand-in for Play services' GoogleApiManager client holder, merged name m_2 (unreachable here).
package r2;

public class m_2 {
    public Object b;

    public void a() {
    }
}
