/*
 * Hands one key and value to the bridge's addEventParam and turns its SuccessResult or ErrorResult
 * into a platform result. The activity is not used.
 */
package analytics

import android.app.Activity
import app.analytics.ErrorResult
import app.analytics.FirebaseBridge
import app.analytics.SuccessResult
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/**
 * Firebase.setDefaultEventParameters: adds the parameter `key` = `value` to every later event.
 */
class SetDefaultEventParameters(private val bridge: FirebaseBridge) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // A missing key or value becomes an empty string and is passed on as is.
        val key = req.getStringParameter("key") ?: ""
        val value = req.getStringParameter("value") ?: ""

        // Success replies code 0, message success and true; an error keeps the bridge's code and
        // message.
        return when (val result = bridge.addEventParam(key, value)) {
            is SuccessResult -> PlatformResult.apiSuccess(0, "success", JsonPrimitive(true))
            is ErrorResult -> PlatformResult.apiError(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
