// Stand-in for a Firebase fetcher continuation under the merged name c2.b_2 (unreachable here).
package c2;

public class b_2 {
    public b_2(s6.f fetcher, d4.l tokenTask, d4.l idTask, int kind) {
    }
}
