// Stand-in for a Firebase measurement component, merged name i4_2 (unreachable here).
package z3;

public class i4_2 {
    public void N() {
    }
}
