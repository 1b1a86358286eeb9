/*
 * Starts a purchase for one product with an optional payload and returns the receipt as JSON. A
 * PurchaseResult becomes an API success with the client's code and message, a PurchaseErrorResult
 * becomes an API error, and other outcomes or exceptions become error 399999999.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import tortevio.models.TorteVioReceiptModel
import kotlinx.serialization.json.Json

class PurchaseProduct(private val client: GalaxyStoreClient) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return try {
            // Both missing parameters become empty strings and are still passed to purchase. The
            // product is not rejected when its ID is blank.
            val productId = req.getStringParameter("productId") ?: ""
            val payload = req.getStringParameter("payload") ?: ""
            // Only the receipt in result.data is serialized. The code and message go into the
            // result's own fields.
            when (val result = client.purchase(productId, payload)) {
                is PurchaseResult -> PlatformResult.apiSuccess(
                    result.code, result.message, Json.encodeToJsonElement(TorteVioReceiptModel.serializer(), result.data)
                )

                is PurchaseErrorResult -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            PlatformResult.error(399999999, "GalaxyStore purchase Exception (${e.message})")
        }
    }
}
