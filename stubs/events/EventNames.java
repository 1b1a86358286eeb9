// Stand-in for Firebase's analytics-connector name checks (unreachable here).
package events;

public final class EventNames {
    public static boolean isSupportedOrigin(String origin) {
        return "fcm".equals(origin) || "fiam".equals(origin) || "fdl".equals(origin);
    }

    public static boolean isSupportedUserProperty(String origin, String name) {
        return "_ln".equals(name) ? "fcm".equals(origin) || "fiam".equals(origin) : !name.startsWith("_");
    }
}
