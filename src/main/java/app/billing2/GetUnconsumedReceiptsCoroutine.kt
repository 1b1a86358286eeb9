/*
 * Serves PlayStore getUnconsumedReceipts. It queries owned products through BillingWrapper and
 * returns them as a JSON array of PurchaseModel entries. No request parameters are read, so the
 * query is the same for every call. An UnconsumedReceiptsError passes its code and message
 * through. Exceptions, including serialization failures, give code 399999999.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import playstore.models.PurchaseModel

suspend fun getUnconsumedReceiptsCoroutine(
    store: BillingWrapper
): PlatformResult {
    return try {
        // Result types other than the two listed throw, and the catch converts that into the
        // generic error.
        when (val result = store.queryOwnedProducts()) {
            is UnconsumedReceiptsSuccess -> {
                // The success payload is built from the owned-product items with the PurchaseModel
                // serializer.
                PlatformResult.apiSuccess(
                    Json.encodeToJsonElement(ListSerializer(
                        PurchaseModel.serializer()),
                        result.data.items
                    )
                )
            }
            is UnconsumedReceiptsError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        PlatformResult.error(399999999, "PlayStore getUnconsumedReceipts Exception ($e)")
    }
}

/**
 * The PlayStore.getUnconsumedReceipts handler that GPPPlayStoreAPIRegistry registers.
 */
class GetUnconsumedReceiptsCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    /**
     * Both the Activity and the request are ignored by this handler.
     */
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = getUnconsumedReceiptsCoroutine(store)
}

