// Stand-in for DefaultItemAnimator's MoveInfo, merged name h_2 (unreachable here): its holder.
package h1;

public class h_2 {
    public x0_2 a;
}
