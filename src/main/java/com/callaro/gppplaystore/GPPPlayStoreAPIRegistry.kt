/*
 * Registers seven asynchronous "PlayStore.*" operations with ApiRegistry, each backed by a
 * coroutine object built around the single BillingWrapper instance. The same object becomes that
 * wrapper's purchase listener, so purchase results come back here and are forwarded to the
 * platform as "PlayStore.onPurchaseCompleted" or "PlayStore.onExternalPurchaseCompleted" events
 * through PlatformManager. Registration is guarded: a NoClassDefFoundError means the billing
 * classes are absent and nothing more happens, while any other exception is logged.
 */
package com.callaro.gppplaystore

import android.util.Log
import app.billing2.BillingWrapper
import app.billing2.PurchaseCompletedError
import app.billing2.ConsumeAllCoroutine
import app.billing2.ConsumeCoroutine
import app.billing2.PurchaseCompletedSuccess
import app.billing2.GetProductsCoroutine
import app.billing2.GetStoreCountryCodeCoroutine
import app.billing2.GetUnconsumedReceiptsCoroutine
import app.billing2.InitCoroutine
import app.billing2.ExternalPurchaseSuccess
import app.billing2.PurchaseCoroutine
import app.billing2.ExternalPurchase
import app.billing2.PurchaseListener
import app.billing2.PurchaseCompletedResult
import com.callaro.gppcore.api.ApiRegistry
import com.callaro.gppcore.bridge.PlatformManager
import com.callaro.gppcore.bridge.PlatformResult
import com.callaro.gppcore.plugin.GPPCorePlugin
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import playstore.models.PurchaseModel

// IAP V2 API Registry
// Registers all IAP V2 (Google Play Billing) APIs.
object GPPPlayStoreAPIRegistry : PurchaseListener, GPPCorePlugin {
    override fun getModuleName(): String = "GPPPlayStore"

    override fun getPriority(): Int = 20

    override fun register() {
        try {
            val billing = BillingWrapper.getInstance()
            // The listener is attached before any operation is registered, so results started
            // through any of the registered coroutines reach this object. If registerAsync throws
            // partway through, the operations already registered and the listener stay in place.
            billing.listener = this

            // Register all 7 APIs
            ApiRegistry.registerAsync("PlayStore.init", InitCoroutine(billing))
            ApiRegistry.registerAsync("PlayStore.getProducts", GetProductsCoroutine(billing))
            ApiRegistry.registerAsync("PlayStore.getUnconsumedReceipts", GetUnconsumedReceiptsCoroutine(billing))
            ApiRegistry.registerAsync("PlayStore.purchase", PurchaseCoroutine(billing))
            ApiRegistry.registerAsync("PlayStore.consume", ConsumeCoroutine(billing))
            ApiRegistry.registerAsync("PlayStore.consumeAll", ConsumeAllCoroutine(billing))
            ApiRegistry.registerAsync("PlayStore.getStoreCountryCode", GetStoreCountryCodeCoroutine(billing))

        } catch (e: NoClassDefFoundError) {
            // IAP V2 not available on this build — skip silently
        } catch (e: Exception) {
            // Only the first failure is logged, because every later registration in the try block
            // is skipped once an exception is thrown.
            Log.e("GPPPlayStore", "[$moduleName] Failed to register IAP V2 APIs with GppCore", e)
        }
    }

    override fun onPurchaseCompleted(result: PurchaseCompletedResult) {
        // Only these two result types send an event. Any other PurchaseCompletedResult is dropped.
        when (result) {
            is PurchaseCompletedError -> {
                // The error event carries only the store's errorCode and errorMessage, with no
                // JSON payload.
                PlatformManager.sendEvent(
                    "PlayStore.onPurchaseCompleted",
                    PlatformResult.eventError(result.errorCode, result.errorMessage)
                )
            }
            is PurchaseCompletedSuccess -> {
                // The purchase is encoded to a JsonElement with PurchaseModel's kotlinx serializer
                // and sent with result.code and the fixed message "success".
                val resultJson = Json.encodeToJsonElement(PurchaseModel.serializer(), result.data)
                PlatformManager.sendEvent(
                    "PlayStore.onPurchaseCompleted",
                    PlatformResult.eventSuccess(result.code, "success", resultJson)
                )
            }
        }
    }

    override fun onExternalPurchaseCompleted(result: ExternalPurchase) {
        // Only an ExternalPurchaseSuccess sends an event. Other ExternalPurchase results are ignored.
        when (result) {
            is ExternalPurchaseSuccess -> {
                // The payload is just JsonPrimitive(true); the code and message are taken from the
                // result as given.
                PlatformManager.sendEvent(
                    "PlayStore.onExternalPurchaseCompleted",
                    PlatformResult.eventSuccess(result.code, result.message, JsonPrimitive(true))
                )
            }
        }
    }

}
