/*
 * Registers the Galaxy Store billing calls on the core registry when ModuleRegistry loads this
 * class through INSTANCE. register() fetches one GalaxyStoreClient singleton and hands it to every
 * handler, so all seven APIs act on the same client. Six are registered as async APIs; only
 * setOperationMode is synchronous.
 */
package com.callaro.tortevio;

import android.util.Log;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.plugin.GPPCorePlugin;

import app.billing.ConsumeProduct;
import app.billing.ConsumeAllProducts;
import app.billing.GetProducts;
import app.billing.GetUnconsumedReceipts;
import app.billing.Initialize;
import app.billing.PurchaseProduct;
import app.billing.SetOperationModeAction;
import app.billing.GalaxyStoreClient;

/**
 * Galaxy Store API registry.
 *
 * This registry uses the optional-plugin pattern so that Galaxy Store APIs are only
 * available when the module is included.
 *
 * Registration Priority:
 * - Registered with priority 20
 */
public final class TorteVioAPIRegistry implements GPPCorePlugin {
    public static final TorteVioAPIRegistry INSTANCE = new TorteVioAPIRegistry();
    
    @Override
    public int getPriority() {
        // Ties with Firebase, sign-in and GPGS; only Push differs, with 10.
        return 20;
    }
    
    @Override
    public String getModuleName() {
        return "TorteVio";
    }
    
    /**
     * Registers Galaxy Store APIs with GPPCore.
     */
    @Override
    public void register() {
        try {
            // Fetching the client first means a failure here registers none of the seven APIs,
            // while a failure further down leaves the earlier ones registered.
            GalaxyStoreClient client = GalaxyStoreClient.Companion.getInstance();
            ApiRegistryKt.registerAsyncApi("GalaxyStore.init", new Initialize(client));
            ApiRegistryKt.registerAsyncApi("GalaxyStore.getProducts", new GetProducts(client));
            ApiRegistryKt.registerAsyncApi("GalaxyStore.getUnconsumedReceipts", new GetUnconsumedReceipts(client));
            ApiRegistryKt.registerAsyncApi("GalaxyStore.purchase", new PurchaseProduct(client));
            ApiRegistryKt.registerAsyncApi("GalaxyStore.consume", new ConsumeProduct(client));
            ApiRegistryKt.registerAsyncApi("GalaxyStore.consumeAll", new ConsumeAllProducts(client));
            ApiRegistryKt.registerApi("GalaxyStore.setOperationMode", new SetOperationModeAction(client));
        } catch (NoClassDefFoundError e) {
            // Both catches only log, so ModuleRegistry still counts this plugin among the
            // successes.
            Log.e("TorteVio",
                    "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            Log.e("TorteVio", "[" + getModuleName() + "] Failed to register GalaxyStore APIs with GPPCore", e);
        }
    }
}
