package com.callaro.gppgpgs;

import android.util.Log;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.plugin.GPPCorePlugin;

import app.gpgs.bridge.InitHandler;
import app.gpgs.bridge.PlayExperienceCheck;
import app.gpgs.bridge.SignInCoroutine;
import app.gpgs.bridge.GPGSManager;

/**
 * Google Play Games Services bridge registration - optional plugin.
 *
 * This registry adds Google Play Games Services (GPGS) V2 functionality when the GPPGPGS
 * module is included in the build.
 *
 * APIs Registered:
 * - GPGS.init    (sync)
 * - GPGS.login   (async)
 * - GPGS.isPC    (sync)
 *
 * Registration Priority:
 * - Registered with priority 20
 */
public final class GPPGPGSAPIRegistry implements GPPCorePlugin {
    /**
     * ModuleRegistry reads this public static INSTANCE field by reflection, so it must keep this
     * name and stay static.
     */
    public static final GPPGPGSAPIRegistry INSTANCE = new GPPGPGSAPIRegistry();
    
    @Override
    public int getPriority() {
        return 20;
    }
    
    @Override
    public String getModuleName() {
        return "GPPGPGS";
    }
    
    /**
     * Registers GPGS V2 APIs with GPPCore.
     */
    @Override
    public void register() {
        try {
            // init and login share this manager. The isPC handler is built without it.
            GPGSManager manager = GPGSManager.Companion.getInstance();
            ApiRegistryKt.registerApi("GPGS.init", new InitHandler(manager));
            // If login registration throws, isPC is never registered, while init stays registered.
            ApiRegistryKt.registerAsyncApi("GPGS.login", new SignInCoroutine(manager));
            ApiRegistryKt.registerApi("GPGS.isPC", new PlayExperienceCheck());
        } catch (NoClassDefFoundError e) {
            Log.e("GPPGPGS", "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            Log.e("GPPGPGS", "[" + getModuleName() + "] Failed to register GPGS V2 APIs with GPPCore", e);
        }
    }
}
