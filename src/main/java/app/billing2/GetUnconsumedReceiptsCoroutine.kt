package app.billing2

import billing.ProductData
import com.callaro.gppcore.bridge.PlatformResult

suspend fun getUnconsumedReceiptsCoroutine(
    store: BillingWrapper
): PlatformResult {
    return try {
        when (val result = store.queryOwnedProducts()) {
            is ProductDataSuccess -> {
                // The success payload is built from the owned-product items with the ProductData
                // serializer.
                PlatformResult.apiSuccess(
                    q9.c_2.d.c(p9.c_2(
                        ProductData.serializer()),
                        result.data.items
                    )
                )
            }
            is UnconsumedReceiptsError -> {
                PlatformResult.apiError(
                    result.code,
                    result.message
                )
            }
        }
    } catch (e: Exception) {
        // Any exception becomes code 399999999 with the exception text.
        PlatformResult.error(399999999, "PlayStore getUnconsumedReceipts Exception ($e)")
    }
}
