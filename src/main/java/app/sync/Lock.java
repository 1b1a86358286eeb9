package app.sync;

/**
 * A monitor to synchronise on.
 */
public final class Lock {}
