package com.callaro.gppcore.plugin;

/**
 * Plugin interface for optional GPP modules.
 *
 * Implementations are Kotlin objects (exposing a static INSTANCE field) that
 * ModuleRegistry discovers by class name and registers. A module that is not
 * included in the build is skipped.
 *
 * Plugin Implementation Pattern:
 * 1. Implement this interface
 * 2. Define it as a Kotlin object (singleton)
 * 3. Implement register() to register APIs with the API registry
 * 4. Specify priority via getPriority() for ordering
 */
public abstract interface GPPCorePlugin
{
	/**
	 * Registers this plugin's APIs with the core registry.
	 *
	 * Called by ModuleRegistry.
	 * Implementations wrap registration in try-catch for safety.
	 */
	public abstract void register();
	
	/**
	 * Returns a human-readable name for this plugin.
	 * Used for logging.
	 *
	 * @return Plugin name (e.g., "GPPPush")
	 */
	public abstract java.lang.String getModuleName();
	
	/**
	 * Returns the registration priority for this plugin.
	 * ModuleRegistry sorts the discovered plugins before registering them.
	 *
	 * @return Registration priority
	 */
	public abstract int getPriority();
}
