package app.core;

/**
 * The result of FirebaseBridge's initialisers: app.analytics.InitSuccessResult or app.analytics.InitErrorResult.
 */
public abstract class InitResult {}
