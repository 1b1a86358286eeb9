package app.analytics;

/**
 * The result of FirebaseBridge.logEvent: {@link EventSuccessResult} or {@link EventErrorResult}.
 */
public abstract class EventResult {

    public EventResult(int kind) {}
}
