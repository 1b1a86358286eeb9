package app.billing;

/**
 * Outcome of GalaxyStore.init: {@link InitSuccessResult} or {@link InitErrorResult}.
 */
public abstract class InitOutcome {

    public InitOutcome(int kind) {
    }
}
