/*
 * Passes the event name and the params JSON text to the bridge's logEvent and maps its outcome to
 * a platform result. The activity is not used.
 */
package analytics

import android.app.Activity
import app.analytics.EventErrorResult
import app.analytics.EventSuccessResult
import app.analytics.FirebaseBridge
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/**
 * Firebase.sendEvent: logs the event `name` with the members of the JSON object `params`.
 */
class SendEvent(private val bridge: FirebaseBridge) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        val name = req.getStringParameter("name") ?: ""
        // Without params, the bridge gets "{}" rather than null.
        val params = req.getStringParameter("params") ?: "{}"

        // Success always replies with the fixed message success, not one from the bridge.
        return when (val result = bridge.logEvent(name, params)) {
            is EventSuccessResult -> PlatformResult.apiSuccess(0, "success", JsonPrimitive(true))
            is EventErrorResult -> PlatformResult.apiError(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
