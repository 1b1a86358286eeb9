/*
 * Starts a PlayStore purchase. It reads productId and payload from the request, launches the
 * purchase flow from the given Activity and maps the outcome. Success carries the wrapper's code
 * and the message "start purchase success". Its payload is an object echoing the product id and
 * payload that were requested. A PurchaseStartError passes its code and message through.
 * Exceptions give code 399999999.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

suspend fun purchaseCoroutine(
    activity: Activity,
    request: PlatformRequest,
    store: BillingWrapper,
): PlatformResult {
    return try {
        val productId = request.getStringParameter("productId") ?: ""
        // A missing payload defaults to an empty string, so the echoed object always has both
        // keys, e.g. {"productId":"gem_10","payload":""}.
        val payload = request.getStringParameter("payload") ?: ""
        when (val result = store.launchPurchaseFlow(activity, productId, payload)) {
            is PurchaseStartSuccess -> {
                PlatformResult.apiSuccess(
                    result.code,
                    "start purchase success",
                    buildJsonObject {
                        // These values come from the request after defaulting, not from the
                        // wrapper's result.
                        put("productId", JsonPrimitive(productId))
                        put("payload", JsonPrimitive(payload))
                    }
                )
            }
            is PurchaseStartError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        PlatformResult.error(399999999, "PlayStore purchase Exception ($e)")
    }
}

/**
 * The PlayStore.purchase handler that GPPPlayStoreAPIRegistry registers.
 */
class PurchaseCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = purchaseCoroutine(activity, request, store)
}

