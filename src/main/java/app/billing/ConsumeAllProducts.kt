/*
 * Runs the store client's consume-all call for a platform request and maps its SuccessResult or
 * ErrorResult to an API success carrying true or an API error, keeping the client's code and
 * message.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class ConsumeAllProducts(private val client: GalaxyStoreClient) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return try {
            when (val result = client.consumeAll()) {
                is SuccessResult -> PlatformResult.apiSuccess(result.code, result.message, JsonPrimitive(true))
                is ErrorResult -> PlatformResult.apiError(result.code, result.message)
            }
        } catch (e: Exception) {
            // Any exception from the client becomes an error with the fixed code 399999999 and the
            // exception message.
            PlatformResult.error(399999999, "GalaxyStore consumeAll Exception (${e.message})")
        }
    }
}
