package result;

/**
 * The result of a locale lookup: app.device.LocaleSuccess or app.device.LocaleError.
 */
public abstract class ResultBase {}
