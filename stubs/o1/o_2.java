// Stand-in for Google Play Billing's pending request (unreachable here): its client, its API type and
// the callback c that receives the request's result.
package o1;

public class o_2 {
    public b_2 e;
    public int d;

    public void c(e_2 result) {
    }
}
