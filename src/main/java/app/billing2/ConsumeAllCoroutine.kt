/*
 * Bridges the PlayStore consumeAll call to the platform result format. The handler class forwards
 * each invocation to the top-level function, which calls BillingWrapper.consumeAll and maps the
 * outcome. Success gives code 0, message "success" and a true payload. A ConsumeError passes its
 * own code and message through. Any thrown exception becomes code 399999999 with the exception
 * text.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

suspend fun consumeAllCoroutine(
    store: BillingWrapper,
): PlatformResult {
    return try {
        // Any result other than the two listed types throws NoWhenBranchMatchedException, which
        // the catch below turns into the generic error.
        when (val result = store.consumeAll()) {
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
        PlatformResult.error(399999999, "PlayStore consumeAll Exception ($e)")
    }
}

/**
 * The PlayStore.consumeAll handler that GPPPlayStoreAPIRegistry registers.
 */
class ConsumeAllCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    /**
     * The Activity and the request are both ignored, because consumeAll takes no parameters.
     */
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = consumeAllCoroutine(store)
}

