// Stand-in for Firebase measurement's service connection, merged name j3_2 (unreachable here).
package z3;

public class j3_2 {
    public k3_2 c;
}
