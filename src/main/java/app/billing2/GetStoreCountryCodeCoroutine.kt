/*
 * Serves PlayStore getStoreCountryCode. It calls BillingWrapper.getBillingConfig and returns the
 * country as a JSON string. The success result carries the code from CountryCodeSuccess, where the
 * consume handlers use a fixed 0. A CountryCodeError passes its code and message through.
 * Exceptions and unexpected result types give code 399999999.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

suspend fun getStoreCountryCodeCoroutine(
    store: BillingWrapper,
): PlatformResult {
    return try {
        when (val result = store.getBillingConfig()) {
            is CountryCodeSuccess -> {
                PlatformResult.apiSuccess(
                    result.code,
                    "success",
                    JsonPrimitive(result.country)
                )
            }
            is CountryCodeError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        // The exception's toString is embedded, so the message includes the exception class as
        // well as its message.
        PlatformResult.error(399999999, "PlayStore getStoreCountryCode Exception ($e)")
    }
}

/**
 * The PlayStore.getStoreCountryCode handler that GPPPlayStoreAPIRegistry registers.
 */
class GetStoreCountryCodeCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = getStoreCountryCodeCoroutine(store)
}

