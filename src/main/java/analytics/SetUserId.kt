/*
 * Passes userId to the bridge and converts its outcome into a platform result. The activity is not
 * used.
 */
package analytics

import android.app.Activity
import app.analytics.FirebaseBridge
import app.analytics.UserIdErrorResult
import app.analytics.UserIdSuccessResult
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/**
 * Firebase.setUserId: sets the analytics user id to `userId`.
 */
class SetUserId(private val bridge: FirebaseBridge) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // A missing userId is sent to the bridge as an empty string.
        val userId = req.getStringParameter("userId") ?: ""

        // Success is code 0 with message success and true; an error carries the bridge's code and
        // message.
        return when (val result = bridge.setUserId(userId)) {
            is UserIdSuccessResult -> PlatformResult.apiSuccess(0, "success", JsonPrimitive(true))
            is UserIdErrorResult -> PlatformResult.apiError(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
