// Stand-in for Play services' client type, merged name h_2 (unreachable here).
package t2;

public class h_2 {
}
