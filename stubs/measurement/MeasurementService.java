// Stand-in for Firebase measurement's service holder (unreachable here): its storage, logger and checks.
package measurement;

public class MeasurementService {
    public MeasurementStorage storage;
    public MeasurementLogger logger;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLoggerInitialized(Object logger) {
        checkInitialized(logger);
    }
}
