// Stand-in for a Google Play Billing / measurement holder under the merged name o1.z_2 (unreachable here).
package o1;

public class z_2 {
    public Object d;
}
