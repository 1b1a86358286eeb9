/*
 * Serves PlayStore getProducts. The handler forwards to the function, which reads the productIds
 * array, asks BillingWrapper for product details and returns the items as a JSON array. A
 * ProductsError passes its code and message through unchanged. An unexpected result type or any
 * exception yields code 399999999, with the exception text in the message.
 */
package app.billing2

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import playstore.models.ProductModel

suspend fun getProductsCoroutine(
    request: PlatformRequest,
    store: BillingWrapper,
): PlatformResult {
    return try {
        // A missing productIds parameter becomes an empty list, and that empty list is still sent
        // to queryProductDetails.
        val productIds = request.getStringArrayParameter("productIds") ?: arrayOf()
        when (val result = store.queryProductDetails(productIds.asList())) {
            is ProductsSuccess -> {
                // The success payload is built from result.data.items with the ProductModel
                // serializer.
                PlatformResult.apiSuccess(
                    Json.encodeToJsonElement(
                        ListSerializer(ProductModel.serializer()),
                        result.data.items
                    )
                )
            }
            is ProductsError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        // Serialization failures also land here, because encodeToJsonElement runs inside the try
        // block.
        PlatformResult.error(399999999, "PlayStore getProducts Exception ($e)")
    }
}

/**
 * The PlayStore.getProducts handler that GPPPlayStoreAPIRegistry registers.
 */
class GetProductsCoroutine(private val store: BillingWrapper) : suspend (Activity, PlatformRequest) -> PlatformResult {
    /**
     * The Activity is ignored; only the request and the store are used.
     */
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = getProductsCoroutine(request, store)
}

