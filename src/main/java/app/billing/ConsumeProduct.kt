/*
 * Consumes one product through the store client and maps its SuccessResult or ErrorResult to an
 * API success carrying true or an API error with the client's code and message.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class ConsumeProduct(private val client: GalaxyStoreClient) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return try {
            // A missing productId is not rejected: it becomes an empty string that is still passed
            // to consume.
            val productId = req.getStringParameter("productId") ?: ""
            when (val result = client.consume(productId)) {
                is SuccessResult -> PlatformResult.apiSuccess(result.code, result.message, JsonPrimitive(true))
                is ErrorResult -> PlatformResult.apiError(result.code, result.message)
            }
        } catch (e: Exception) {
            PlatformResult.error(399999999, "GalaxyStore consume Exception (${e.message})")
        }
    }
}
