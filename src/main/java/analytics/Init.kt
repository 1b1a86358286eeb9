/*
 * Answers the init request by calling the bridge with the activity and turning its outcome into a
 * platform result. The request's parameters are not read.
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
 * Firebase.init: initialises the Firebase app and turns analytics collection on.
 */
class Init(private val bridge: FirebaseBridge) : (Activity, PlatformRequest) -> PlatformResult {
    /**
     * Success keeps the bridge's message and returns true with code 0; an error passes the
     * bridge's code and message through.
     */
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return when (val result = bridge.initialize(activity)) {
            is InitSuccessResult -> PlatformResult.apiSuccess(0, result.message, JsonPrimitive(true))
            is InitErrorResult -> PlatformResult.apiError(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
