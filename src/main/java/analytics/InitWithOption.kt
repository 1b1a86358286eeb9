/*
 * Reads three string parameters and hands them, with the activity, to the bridge's config
 * initialisation. It maps the outcome to a platform result just as Init does.
 */
package analytics

import android.app.Activity
import app.analytics.FirebaseBridge
import app.analytics.InitErrorResult
import app.analytics.InitSuccessResult
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/**
 * Firebase.initWithOption: as Firebase.init, with the app built from applicationId, projectId and
 * apiKey (missing ones are empty).
 */
class InitWithOption(private val bridge: FirebaseBridge) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // A missing parameter becomes an empty string, so the bridge never gets null for any of
        // the three.
        val applicationId = req.getStringParameter("applicationId") ?: ""
        val projectId = req.getStringParameter("projectId") ?: ""
        val apiKey = req.getStringParameter("apiKey") ?: ""

        // Success answers code 0 with the bridge's message and true; an error passes code and
        // message through.
        return when (val result = bridge.initializeWithConfig(activity, applicationId, projectId, apiKey)) {
            is InitSuccessResult -> PlatformResult.apiSuccess(0, result.message, JsonPrimitive(true))
            is InitErrorResult -> PlatformResult.apiError(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
