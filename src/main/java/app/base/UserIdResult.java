package app.base;

/**
 * The result of FirebaseBridge.setUserId: app.analytics.UserIdSuccessResult or app.analytics.UserIdErrorResult.
 */
public abstract class UserIdResult {

    public UserIdResult(int kind) {}
}
