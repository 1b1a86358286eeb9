// Stand-in for Crashlytics' session settings, merged name y2_2 (unreachable here).
package t5;

public class y2_2 {
}
