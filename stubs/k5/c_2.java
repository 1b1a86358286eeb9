// Stand-in for a Play services holder under the merged name k5.c_2 (unreachable here).
package k5;

public class c_2 {
    public Object b;
}
