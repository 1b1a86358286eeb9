// Stand-in for Firebase measurement's service context (unreachable here): its components and checks.
package measurement;

public class AppContext {
    public DiagnosticLogger logger;
    public Object referrer;
    public TaskQueue tasks;
    public ScreenTracker screens;
    public SessionTracker session;
    public EventTracker events;
    public Object clock;
    public Consent consent;

    /**
     * Null check only; Firebase measurement also rejects a component that is created but not yet
     * initialized.
     */
    public static void requireService(Object component) {
        MeasurementService.checkInitialized(component);
    }

    public static void requireReferrer(Object component) {
        MeasurementService.checkInitialized(component);
    }

    public static void requireTracker(Object component) {
        MeasurementService.checkInitialized(component);
    }

    public static void requireEvents(Object component) {
        MeasurementService.checkInitialized(component);
    }

    public static class Consent {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
