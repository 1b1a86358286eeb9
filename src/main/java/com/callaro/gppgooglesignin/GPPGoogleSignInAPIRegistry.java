package com.callaro.gppgooglesignin;

import android.util.Log;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.plugin.GPPCorePlugin;

import app.googlesignin.SignInRequestHandler;
import signin.SignInCoroutine;
import app.googlesignin.GoogleSignInHelper;

/**
 * Google Sign-In API registry.
 *
 * This registry uses the optional-plugin pattern so that Google Sign-In APIs are only
 * available when the module is included.
 *
 * Registration Priority:
 * - Registered with priority 20
 */
public final class GPPGoogleSignInAPIRegistry implements GPPCorePlugin {
    /**
     * ModuleRegistry reads this public static INSTANCE field by reflection, so it must keep this
     * name and stay static.
     */
    public static final GPPGoogleSignInAPIRegistry INSTANCE = new GPPGoogleSignInAPIRegistry();
    
    @Override
    public int getPriority() {
        return 20;
    }
    
    @Override
    public String getModuleName() {
        return "GPPGoogleSignIn";
    }
    
    /**
     * Registers Google Sign-In APIs with GPPCore.
     */
    @Override
    public void register() {
        try {
            // Both handlers share this helper. init is registered as synchronous and login as
            // asynchronous.
            GoogleSignInHelper helper = GoogleSignInHelper.Companion.getInstance();
            ApiRegistryKt.registerApi("GoogleSignIn.init", new SignInRequestHandler(helper));
            ApiRegistryKt.registerAsyncApi("GoogleSignIn.login", new SignInCoroutine(helper));
        } catch (NoClassDefFoundError e) {
            Log.e("GPPGoogleSignIn",
                    "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            Log.e("GPPGoogleSignIn", "[" + getModuleName() + "] Failed to register Google Sign-In APIs with GPPCore",
                    e);
        }
    }
}
