// Stand-in for a Firebase measurement task holder under the merged name o1.z_2 (unreachable here): d = the
// measurement component (z3.i4_2) that androidx.activity.e_2 kind 28 calls.
package o1;

public class z_2 {
    public Object d;
}
