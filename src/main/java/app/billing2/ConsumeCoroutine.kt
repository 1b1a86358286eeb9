/*
 * Handles PlayStore consume for one product. The handler forwards to the function, which reads
 * productId from the request, calls BillingWrapper.consume and maps the outcome. Success gives
 * code 0, message "success" and a true payload. A ConsumeError passes its code and message
 * through. Unexpected result types and exceptions both end in code 399999999.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

suspend fun consumeCoroutine(
    request: PlatformRequest,
    store: BillingWrapper,
): PlatformResult {
    return try {
        // A missing productId becomes an empty string, and that string is still passed to consume
        // instead of being rejected here.
        val productId = request.getStringParameter("productId") ?: ""
        when (val result = store.consume(productId)) {
            is ConsumeSuccess -> {
                PlatformResult.apiSuccess(
                    0,
                    "success",
                    JsonPrimitive(true)
                )
            }
            is ConsumeError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        PlatformResult.error(399999999, "PlayStore consume Exception ($e)")
    }
}

/**
 * The PlayStore.consume handler that GPPPlayStoreAPIRegistry registers.
 */
class ConsumeCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = consumeCoroutine(request, store)
}

