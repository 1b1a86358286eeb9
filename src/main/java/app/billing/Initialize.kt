/*
 * Initializes the store client with the calling activity and reports the outcome as an API success
 * carrying true or an API error. Other outcomes and thrown exceptions become error 399999999.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class Initialize(private val client: GalaxyStoreClient) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return try {
            // On success the client's own code is not used: the result always reports code 0 and
            // "success".
            when (val result = client.initialize(activity)) {
                is InitSuccessResult -> PlatformResult.apiSuccess(0, "success", JsonPrimitive(true))
                is InitErrorResult -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            PlatformResult.error(399999999, "GalaxyStore init Exception (${e.message})")
        }
    }
}
