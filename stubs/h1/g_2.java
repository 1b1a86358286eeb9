// Stand-in for DefaultItemAnimator's ChangeInfo, merged name g_2 (unreachable here): its holder.
package h1;

public class g_2 {
    public x0_2 a;
}
