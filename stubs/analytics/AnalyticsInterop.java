// Stand-in for Firebase's AnalyticsConnector interface (unreachable here).
package analytics;

public interface AnalyticsInterop {
}
