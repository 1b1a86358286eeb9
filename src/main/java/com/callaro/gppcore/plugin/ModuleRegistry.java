package com.callaro.gppcore.plugin;

import android.util.Log;

import sorting.PriorityComparator;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Centralized registry for GPP module plugins.
 * This object discovers and registers all available module plugins.
 *
 * Design Pattern:
 * - Single Registration Point: All plugin registrations centralized here
 * - Dependency Inversion: Depends on GPPCorePlugin interface, not concrete implementations
 */
public final class ModuleRegistry {
    public static final ModuleRegistry INSTANCE = new ModuleRegistry();
    private static final String TAG = "GPPCore_ModuleRegistry";
    /**
     * Collections.sort is stable, so plugins that the comparator ranks equal keep the order in
     * which they appear in this list.
     */
    private static final List<String> KNOWN_PLUGINS = CollectionsKt.listOf(new String[]{
            "com.callaro.gppcommon.GPPCommonAPIRegistry",
            "com.callaro.gpppush.GPPPushAPIRegistry", "com.callaro.gppfirebase.GPPFirebaseAPIRegistry",
            "com.callaro.gppwebview.GPPWebViewAPIRegistry", "com.callaro.gppgooglesignin.GPPGoogleSignInAPIRegistry",
            "com.callaro.gppgpgs.GPPGPGSAPIRegistry", "com.callaro.gppplaystore.GPPPlayStoreAPIRegistry",
            "com.callaro.tortevio.TorteVioAPIRegistry"});
    
    private ModuleRegistry() {
        super();
    }
    
    /**
     * Discovers and registers all available GPP module plugins.
     *
     * The method uses hardcoded class names of the supported modules.
     * For each plugin that is found and is a valid Kotlin object (has INSTANCE field),
     * it calls the plugin's register() method.
     *
     * Discovered plugins are sorted before registration.
     *
     * If a plugin class is not found (not included in build), it is skipped.
     */
    public final void registerAllPlugins() {
        List<GPPCorePlugin> plugins = new ArrayList<>();
        for (String className : KNOWN_PLUGINS) {
            try {
                // Class.forName also runs the class's static initializer, and get(null) reads
                // INSTANCE as a static field. A non-static field would throw a
                // NullPointerException, which the generic catch logs.
                Object instance = Class.forName(className).getDeclaredField("INSTANCE").get(null);
                // This is also false when INSTANCE is null, so such a class is skipped with a
                // warning.
                if (instance instanceof GPPCorePlugin) {
                    plugins.add((GPPCorePlugin) instance);
                    Log.v(TAG, "Discovered plugin: " + ((GPPCorePlugin) instance).getModuleName());
                    continue;
                }
                Log.w(TAG, "Class " + className + " is not a GPPCorePlugin object");
            } catch (ClassNotFoundException e) {
                Log.d(TAG, "Plugin " + className + " not found (module not included) - skipping");
            } catch (NoClassDefFoundError e) {
                Log.d(TAG, "Plugin " + className + " dependencies not found - skipping");
            } catch (NoSuchFieldException e) {
                Log.w(TAG, "Plugin " + className + " is not a Kotlin object (missing INSTANCE field) - skipping");
            } catch (Exception e) {
                Log.e(TAG, "Failed to load plugin " + className + ": " + e.getMessage(), e);
            }
        }
        // With zero or one plugin there is nothing to order.
        if (plugins.size() > 1) {
            Collections.sort(plugins, new PriorityComparator(0));
        }
        int successCount = 0;
        int failureCount = 0;
        for (GPPCorePlugin plugin : plugins) {
            // Each plugin is isolated, so one failure is counted and the remaining plugins still
            // register.
            try {
                Log.d(TAG, "Registering plugin: " + plugin.getModuleName() + "...");
                plugin.register();
                successCount++;
                Log.d(TAG, "\u2713 Plugin registered: " + plugin.getModuleName());
            } catch (Exception e) {
                failureCount++;
                Log.e(TAG, "\u2717 Failed to register plugin " + plugin.getModuleName() + ": " + e.getMessage(), e);
            }
        }
        Log.d(TAG, "Plugin registration complete: " + successCount + " succeeded, " + failureCount + " failed");
    }
    
    /**
     * Manually register a specific plugin instance.
     * Useful for testing or registering custom plugins.
     *
     * @param plugin The plugin instance to register
     */
    public final void registerPlugin(GPPCorePlugin plugin) {
        // Unlike registerAllPlugins, a failure here is logged and then rethrown to the caller.
        try {
            Log.d(TAG, "Manually registering plugin: " + plugin.getModuleName() + "...");
            plugin.register();
            Log.d(TAG, "\u2713 Plugin registered: " + plugin.getModuleName());
        } catch (Exception e) {
            Log.e(TAG, "\u2717 Failed to register plugin " + plugin.getModuleName() + ": " + e.getMessage(), e);
            // The rethrow compiles without a throws clause because register() declares no checked
            // exceptions.
            throw e;
        }
    }
}
