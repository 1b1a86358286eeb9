/*
 * Registers the device and locale query handlers with GPPCore's API registry under names prefixed
 * "Common.", as a plugin that GPPCore knows by its module name and priority. register first
 * fetches the shared DeviceInfo and LocaleInfo singletons. It then registers the device group
 * before the locale group, so a failure in the first group leaves the second unregistered.
 * Failures are logged rather than rethrown.
 */
package com.callaro.gppcommon;

import android.util.Log;

import app.device.DeviceNameHandler;
import app.device.AndroidIdHandler;
import app.device.GuestIdHandler;
import app.device.InstallSourceHandler;
import app.device.OsInfoHandler;
import app.device.HardwareInfoHandler;
import app.device.TimeZoneHandler;
import app.device.NetworkOperatorHandler;
import app.device.LanguageIdHandler;
import app.device.LanguageHandler;
import app.device.RegionHandler;
import app.device.CurrencySymbolHandler;
import app.device.CurrencyCodeHandler;
import app.device.LocaleInfo;
import app.device.DeviceInfo;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.plugin.GPPCorePlugin;

public final class GPPCommonAPIRegistry implements GPPCorePlugin {

    /**
     * Single shared instance; the class holds no other fields.
     */
    public static final GPPCommonAPIRegistry INSTANCE = new GPPCommonAPIRegistry();

    @Override
    public String getModuleName() {
        // Also used as the prefix in this plugin's log messages.
        return "GPPCommon";
    }

    @Override
    public int getPriority() {
        return 20;
    }

    @Override
    public void register() {
        // Registrations made before an exception are not undone, so a failure midway leaves the
        // earlier names registered.
        try {
            DeviceInfo deviceInfo = DeviceInfo.singletons.getDeviceInfo();
            LocaleInfo localeInfo = LocaleInfo.singletons.getLocaleInfo();

            registerCommonApis(deviceInfo);
            registerLocaleApis(localeInfo);

            return;
        } catch (NoClassDefFoundError e) {
            Log.e("GPPCommon", "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            Log.e("GPPCommon", "[" + getModuleName() + "] Failed to register Common APIs with GPPCore", e);
        }
    }

    /**
     * Only the handlers that read device identifiers get the shared DeviceInfo; the others take
     * no argument.
     */
    public static void registerCommonApis(DeviceInfo deviceInfo) {
        // Each call creates a fresh handler and binds it to the given API name.
        ApiRegistryKt.registerApi("Common.getDeviceName", new DeviceNameHandler());
        ApiRegistryKt.registerApi("Common.getAndroidID", new AndroidIdHandler(deviceInfo));
        ApiRegistryKt.registerApi("Common.getGuestID", new GuestIdHandler(deviceInfo));
        ApiRegistryKt.registerApi("Common.getInstallSource", new InstallSourceHandler(deviceInfo));
        ApiRegistryKt.registerApi("Common.getAndroidOSInfo", new OsInfoHandler());
        ApiRegistryKt.registerApi("Common.getDeviceHardwareInfo", new HardwareInfoHandler());
        ApiRegistryKt.registerApi("Common.getTimeZoneID", new TimeZoneHandler());
        ApiRegistryKt.registerApi("Common.getNetworkOperatorName", new NetworkOperatorHandler());
    }

    public static void registerLocaleApis(LocaleInfo localeInfo) {
        ApiRegistryKt.registerApi("Common.getLanguageID", new LanguageIdHandler());
        ApiRegistryKt.registerApi("Common.getLanguage", new LanguageHandler());
        ApiRegistryKt.registerApi("Common.getRegion", new RegionHandler());
        ApiRegistryKt.registerApi("Common.getCurrencySymbol", new CurrencySymbolHandler());
        ApiRegistryKt.registerApi("Common.getCurrencyCode", new CurrencyCodeHandler());
    }
}
