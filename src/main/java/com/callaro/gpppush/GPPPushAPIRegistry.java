package com.callaro.gpppush;

import android.util.Log;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.bridge.PlatformManager;
import com.callaro.gppcore.bridge.PlatformResult;
import com.callaro.gppcore.plugin.GPPCorePlugin;

import gpp.push.PushState;
import gpp.push.SendPushEvent;
import gpp.push.InitFirebase;
import gpp.push.InitFirebaseOptions;
import gpp.push.RequestPermission;
import gpp.push.IsNotificationsAllowed;
import gpp.push.IsNotificationsDisabled;
import gpp.push.ShouldShowPermissionRationale;
import gpp.push.OpenNotificationSettings;
import push.GetPushToken;
import push.PushTokenListener;

import kotlinx.serialization.json.JsonObject;

/**
 * Push notification bridge registration - optional plugin.
 *
 * This registry adds push notification functionality when the GPPPush
 * module is included in the build.
 *
 * APIs Registered:
 * - Push.init                  (sync)
 * - Push.initWithOption        (sync)
 * - Push.getPushPermission     (async)
 * - Push.isPushPermissionGranted (sync)
 * - Push.isPushPermissionDenied (sync)
 * - Push.isShouldShowRequestPermissionRationale (sync)
 * - Push.presentNotificationSetting (sync)
 * - Push.getPushToken          (async)
 * - Push.sendEvent             (sync)
 * - Push.onTokenReceived event (fired via sendEvent)
 *
 * Registration Priority:
 * - Registered with priority 10
 */
public final class GPPPushAPIRegistry implements GPPCorePlugin, PushTokenListener {
    /**
     * ModuleRegistry reads this public static INSTANCE field by reflection, so it must keep this
     * name and stay static.
     */
    public static final GPPPushAPIRegistry INSTANCE = new GPPPushAPIRegistry();
    
    @Override
    public int getPriority() {
        // This is lower than the 20 used by the other shown modules. How that affects order
        // depends on ModuleRegistry's comparator.
        return 10;
    }
    
    @Override
    public String getModuleName() {
        return "GPPPush";
    }
    
    /**
     * Registers Push APIs.
     */
    @Override
    public void register() {
        try {
            PushState pushState = PushState.Companion.getInstance();
            // The listener is set before any API is registered, and it stays set even if a later
            // registration throws.
            pushState.tokenListener = this;
            registerInitApis(pushState);
            registerPermissionApis(pushState);
            // If registerInitApis or registerPermissionApis throws, this call and Push.sendEvent
            // are skipped.
            ApiRegistryKt.registerAsyncApi("Push.getPushToken", new GetPushToken(pushState));
            ApiRegistryKt.registerApi("Push.sendEvent", new SendPushEvent(2));
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error and would pass the Exception catch below. Either
            // catch lets register() return normally.
            Log.e("GPPPush", "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            Log.e("GPPPush", "[" + getModuleName() + "] Failed to register Push APIs with GPPCore", e);
        }
    }
    
    /**
     * Initialization APIs.
     */
    public static void registerInitApis(PushState pushState) {
        // Both init variants share the same PushState instance.
        ApiRegistryKt.registerApi("Push.init", new InitFirebase(pushState));
        ApiRegistryKt.registerApi("Push.initWithOption", new InitFirebaseOptions(pushState));
    }
    
    public static void registerPermissionApis(PushState pushState) {
        // Only the permission request is asynchronous. The four checks below are synchronous and
        // are built without PushState.
        ApiRegistryKt.registerAsyncApi("Push.getPushPermission", new RequestPermission(pushState));
        ApiRegistryKt.registerApi("Push.isPushPermissionGranted", new IsNotificationsAllowed(2));
        ApiRegistryKt.registerApi("Push.isPushPermissionDenied", new IsNotificationsDisabled(2));
        ApiRegistryKt.registerApi("Push.isShouldShowRequestPermissionRationale", new ShouldShowPermissionRationale(2));
        ApiRegistryKt.registerApi("Push.presentNotificationSetting", new OpenNotificationSettings(2));
    }
    
    /**
     * Push token event (GPP → Unity).
     */
    @Override
    public void onTokenReceived(JsonObject token) {
        // The token is wrapped as a success result and sent under the event name
        // "Push.onTokenReceived". Renaming that string changes the event the game receives.
        PlatformManager.sendEvent("Push.onTokenReceived", PlatformResult.Companion.eventSuccess(token));
    }
}
