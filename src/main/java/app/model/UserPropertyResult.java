package app.model;

/**
 * The result of FirebaseBridge.setUserProperty: app.analytics.UserPropertySuccessResult or
 * app.analytics.UserPropertyErrorResult.
 */
public abstract class UserPropertyResult {}
