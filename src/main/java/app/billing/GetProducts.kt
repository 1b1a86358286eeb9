/*
 * Fetches product details for the requested IDs from the store client and returns them as a JSON
 * list of TorteVioProductModel. A ProductsResult becomes an API success, a NotInitializedResult
 * becomes API error -1000, and any other outcome or exception ends in error 399999999.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import tortevio.models.TorteVioProductModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class GetProducts(private val client: GalaxyStoreClient) : suspend (Activity, PlatformRequest) -> PlatformResult {
    /**
     * Galaxy Store의 [GalaxyStoreClient.getProducts]를 호출하고, 결과를 [PlatformResult]로 래핑합니다.
     */
    override suspend fun invoke(
        activity: Activity, req: PlatformRequest
    ): PlatformResult {
        return try {
            // A missing productIds parameter becomes an empty array, which is still passed to
            // getProducts.
            val ids = req.getStringArrayParameter("productIds") ?: arrayOf()
            // Any outcome other than the two handled ones throws NoWhenBranchMatchedException,
            // which the catch below turns into error 399999999.
            when (val result = client.getProducts(ids)) {
                is ProductsResult -> PlatformResult.apiSuccess(
                    Json.encodeToJsonElement(
                        ListSerializer(TorteVioProductModel.serializer()), result.data.products
                    )
                )

                is NotInitializedResult -> PlatformResult.apiError(-1000, "Not Initialize")
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            PlatformResult.error(399999999, "GalaxyStore getProducts Exception (${e.message})")
        }
    }
}
