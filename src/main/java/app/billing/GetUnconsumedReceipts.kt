/*
 * Reads the unconsumed receipts from the store client and returns them as a JSON list of
 * TorteVioReceiptModel. A ReceiptsResult becomes an API success, a ReceiptsErrorResult becomes an
 * API error with its code and message, and anything else ends in the generic exception error.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import tortevio.models.TorteVioReceiptModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class GetUnconsumedReceipts(private val client: GalaxyStoreClient) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return try {
            // The takes no request parameters. An unmatched outcome throws
            // NoWhenBranchMatchedException, which is caught here.
            when (val result = client.getUnconsumedReceipts()) {
                is ReceiptsResult -> PlatformResult.apiSuccess(
                    Json.encodeToJsonElement(
                        ListSerializer(TorteVioReceiptModel.serializer()), result.data.unconsumedProducts
                    )
                )

                is ReceiptsErrorResult -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // The exception message is embedded in the error text, so it can be null.
            PlatformResult.error(
                399999999,
                "GalaxyStore getUnconsumedReceipts Exception (${e.message})"
            )
        }
    }
}
