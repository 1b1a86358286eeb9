package app.common;

/**
 * The result of FirebaseBridge.addEventParam: app.analytics.SuccessResult or app.analytics.ErrorResult.
 */
public abstract class Result {

    public Result(int kind) {}
}
