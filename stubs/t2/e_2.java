// Stand-in for Play services' BaseGmsClient, merged name e_2 (unreachable here): its disconnect call.
package t2;

public class e_2 {
    public void e(String reason) {
    }
}
