package app.billing;

/**
 * Outcome of GalaxyStore.init: {@link SuccessResult2} or {@link BillingErrorResult}.
 */
public abstract class InitOutcome {

    public InitOutcome(int kind) {
    }
}
