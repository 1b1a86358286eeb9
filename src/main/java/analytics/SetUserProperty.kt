/*
 * Passes a property name and value to the bridge and maps its outcome to a platform result. The
 * activity is not read.
 */
package analytics

import android.app.Activity
import app.analytics.FirebaseBridge
import app.analytics.UserPropertyErrorResult
import app.analytics.UserPropertySuccessResult
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/**
 * Firebase.setUserProperty: sets the user property `name` to `value`.
 */
class SetUserProperty(private val bridge: FirebaseBridge) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // A missing name or value defaults to an empty string, not null.
        val name = req.getStringParameter("name") ?: ""
        val value = req.getStringParameter("value") ?: ""

        // Success answers code 0, success and true, and an error keeps the bridge's code and
        // message. Any other outcome type throws NoWhenBranchMatchedException.
        return when (val result = bridge.setUserProperty(name, value)) {
            is UserPropertySuccessResult -> PlatformResult.apiSuccess(0, "success", JsonPrimitive(true))
            is UserPropertyErrorResult -> PlatformResult.apiError(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
