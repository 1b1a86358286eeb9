/*
 * Registers the Firebase analytics calls as six synchronous APIs on the core registry when
 * ModuleRegistry reads INSTANCE. register() fetches one FirebaseBridge singleton and passes it
 * through the three grouping helpers, so every handler shares that bridge. Failures are caught and
 * logged inside register(), so the discovery loop never sees them.
 */
package com.callaro.gppfirebase;

import android.util.Log;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.plugin.GPPCorePlugin;

import analytics.Init;
import analytics.InitWithOption;
import analytics.SendEvent;
import analytics.SetDefaultEventParameters;
import analytics.SetUserId;
import analytics.SetUserProperty;
import app.analytics.FirebaseBridge;

/**
 * Firebase API registration plugin.
 *
 * This plugin registers Firebase-related APIs with the GPPCore API registry.
 */
public final class GPPFirebaseAPIRegistry implements GPPCorePlugin {
    /**
     * ModuleRegistry reads this field reflectively and skips the class if it is missing.
     */
    public static final GPPFirebaseAPIRegistry INSTANCE = new GPPFirebaseAPIRegistry();
    
    @Override
    public int getPriority() {
        // Same value as the sign-in, GPGS and Galaxy Store plugins; Push returns 10, and the
        // shared comparator settles the order.
        return 20;
    }
    
    @Override
    public String getModuleName() {
        return "GPPFirebase";
    }
    
    /**
     * Registers Firebase-specific APIs with GPPCore.
     */
    @Override
    public void register() {
        // Both catches only log, so ModuleRegistry counts this plugin as succeeded even when
        // nothing was registered; APIs added before a failing call stay added.
        try {
            FirebaseBridge bridge = FirebaseBridge.Companion.getInstance();
            registerInitApis(bridge);
            registerAnalyticsApis(bridge);
            registerUserApis(bridge);
        } catch (NoClassDefFoundError e) {
            Log.e("GPPFirebase",
                    "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            Log.e("GPPFirebase", "[" + getModuleName() + "] Failed to register Firebase APIs with GPPCore", e);
        }
    }
    
    public static void registerInitApis(FirebaseBridge bridge) {
        ApiRegistryKt.registerApi("Firebase.init", new Init(bridge));
        ApiRegistryKt.registerApi("Firebase.initWithOption", new InitWithOption(bridge));
    }
    
    public static void registerAnalyticsApis(FirebaseBridge bridge) {
        ApiRegistryKt.registerApi("Firebase.sendEvent", new SendEvent(bridge));
        ApiRegistryKt.registerApi("Firebase.setDefaultEventParameters", new SetDefaultEventParameters(bridge));
    }
    
    public static void registerUserApis(FirebaseBridge bridge) {
        ApiRegistryKt.registerApi("Firebase.setUserProperty", new SetUserProperty(bridge));
        ApiRegistryKt.registerApi("Firebase.setUserId", new SetUserId(bridge));
    }
}
