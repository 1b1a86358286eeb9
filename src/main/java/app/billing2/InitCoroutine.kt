/*
 * Serves PlayStore init by passing the calling Activity to BillingWrapper.initializeClient. A
 * CodeSuccess returns its own code with message "success" and a true payload. An InitError passes
 * its code and message through. Anything else, including thrown exceptions, gives code 399999999.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

suspend fun initCoroutine(
    activity: Activity,
    store: BillingWrapper,
): PlatformResult {
    return try {
        // Among the handlers here, only init and purchase pass the Activity to the wrapper.
        when (val result = store.initializeClient(activity)) {
            is CodeSuccess -> {
                PlatformResult.apiSuccess(
                    result.code,
                    "success",
                    JsonPrimitive(true)
                )
            }
            is InitError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        PlatformResult.error(399999999, "PlayStore init Exception ($e)")
    }
}

/**
 * The PlayStore.init handler that GPPPlayStoreAPIRegistry registers.
 */
class InitCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = initCoroutine(activity, store)
}

