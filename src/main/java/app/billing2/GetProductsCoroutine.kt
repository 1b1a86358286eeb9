package app.billing2

import billing.PurchaseData
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult

suspend fun getProductsCoroutine(
    request: PlatformRequest,
    store: BillingWrapper,
): PlatformResult {
    return try {
        // Missing productIds become an empty list, which is still sent to the store query.
        val productIds = request.getStringArrayParameter("productIds") ?: arrayOf()
        when (val result = store.queryProductDetails(productIds.asList())) {
            is PurchaseDataSuccess -> {
                // The success payload is built from result.data.items with the PurchaseData
                // serializer.
                PlatformResult.apiSuccess(
                    q9.c_2.d.c(
                        p9.c_2(PurchaseData.serializer()),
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
        }
    } catch (e: Exception) {
        // Any exception becomes code 399999999 with the exception text.
        PlatformResult.error(399999999, "PlayStore getProducts Exception ($e)")
    }
}
