/*
 * Bridge handler that reads clientId from a platform request, runs the manager's initialize and
 * maps its outcome to a platform result.
 */
package app.gpgs.bridge

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult

class InitHandler(
    private val manager: GPGSManager,
) : (Activity, PlatformRequest) -> PlatformResult {

    override fun invoke(
        activity: Activity,
        request: PlatformRequest,
    ): PlatformResult {
        return try {
            // A missing parameter becomes an empty id, which initialize rejects with code -3.
            val clientId = request.getStringParameter("clientId") ?: ""
            when (val result = manager.initialize(activity, clientId)) {
                is InitSuccess -> {
                    PlatformResult.apiSuccess(0, "success")
                }

                is InitFailure -> {
                    PlatformResult.apiError(result.code, result.message)
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions become a generic error result instead of leaving the bridge.
            PlatformResult.error(
                399999999,
                "GPGS init Exception ($e)",
            )
        }
    }
}
