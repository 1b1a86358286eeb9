/*
 * Turns the helper's callback calls into suspending functions on one shared client. Each request
 * reads iapHelper once, answering its not-initialised outcome on null. Otherwise it suspends until
 * a BillingResponseHandler or, for purchase, a lambda resumes it, and the resumed value is cast to
 * the method's outcome type. consume and consumeAll both run getUnconsumedReceipts before
 * consuming.
 */
package app.billing

import android.app.Activity
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import tortevio.models.TorteVioReceiptModel

/**
 * The Galaxy Store client behind the GalaxyStore APIs: wraps Samsung IAP's helper, which exists once
 * [initialize] has run. Before that every request answers -1000 "Not Initialize".
 */
class GalaxyStoreClient private constructor() {

    /**
     * Samsung IAP's helper; null until [initialize].
     */
    @Volatile
    var iapHelper: IapHelper? = null

    fun initialize(activity: Activity): InitOutcome {
        return try {
            // The helper is obtained for the application context, not the activity; a second call
            // replaces it.
            iapHelper = IapHelper.getInstance(activity.applicationContext)
            InitSuccessResult()
        } catch (e: Exception) {
            // Any exception becomes code -1000 with its message, or "Failed to initialize" when it
            // has none.
            InitErrorResult(NOT_INITIALIZED, e.message ?: "Failed to initialize")
        }
    }

    suspend fun getProducts(productIds: Array<String>): ProductsOutcome {
        // Unlike the other requests, an uninitialised client answers NotInitializedResult here
        // rather than an error with code -1000.
        val helper = iapHelper ?: return NotInitializedResult()
        // Ids are sent comma-joined, so [a, b] becomes a,b; a resumed value that is not a
        // ProductsOutcome makes the cast throw ClassCastException.
        return suspendCancellableCoroutine<Any?> { cont ->
            helper.getProductsDetails(productIds.joinToString(","), BillingResponseHandler(cont, 0))
        } as ProductsOutcome
    }

    suspend fun getUnconsumedReceipts(): ReceiptsOutcome {
        val helper = iapHelper ?: return ReceiptsErrorResult(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE)
        return suspendCancellableCoroutine<Any?> { cont ->
            helper.getOwnedList(OWNED_TYPE, BillingResponseHandler(cont, 0))
        } as ReceiptsOutcome
    }

    suspend fun purchase(productId: String, payload: String): PurchaseOutcome {
        val helper = iapHelper ?: return PurchaseErrorResult(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE)
        // Success needs both code 0 and a non-null item. Null fields of the item become empty
        // strings, and the receipt's first field is always empty.
        return suspendCancellableCoroutine { cont ->
            helper.startPayment(productId, payload) { result, item ->
                cont.resume(
                    if (result.code == 0 && item != null) {
                        PurchaseResult(
                            result.code,
                            result.message,
                            TorteVioReceiptModel(
                                "",
                                item.itemId ?: "",
                                item.purchaseId ?: "",
                                item.purchaseDate ?: "",
                                item.paymentId ?: "",
                                item.passThroughParam ?: "",
                            ),
                        )
                    } else {
                        PurchaseErrorResult(result.code, result.message)
                    }
                )
            }
        }
    }

    /**
     * Consumes the owned purchases of one product.
     */
    suspend fun consume(productId: String): GalaxyResult =
        consumeOwned(0) { it.productId == productId }

    /**
     * Consumes every owned purchase.
     */
    suspend fun consumeAll(): GalaxyResult = consumeOwned(1) { true }

    /**
     * Looks up the owned purchases, then asks the helper to consume the chosen ones by purchase id.
     */
    private suspend fun consumeOwned(kind: Int, chosen: (TorteVioReceiptModel) -> Boolean): GalaxyResult {
        val helper = iapHelper ?: return ErrorResult(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE)
        val owned = getUnconsumedReceipts()
        // Any outcome other than ReceiptsResult is cast to ReceiptsErrorResult, and its code and
        // message are returned.
        if (owned !is ReceiptsResult) {
            val error = owned as ReceiptsErrorResult
            return ErrorResult(error.code, error.message)
        }
        // A ReceiptsResult with a non-zero code also stops before anything is consumed.
        if (owned.code != 0) {
            return ErrorResult(owned.code, owned.message)
        }
        // For owned purchases p1 of A, p2 of B and p3 of A, consume(A) sends p1,p3 and consumeAll
        // sends p1,p2,p3.
        val purchaseIds = owned.data.unconsumedProducts.filter(chosen).map { it.purchaseId }
        return suspendCancellableCoroutine<Any?> { cont ->
            helper.consumePurchasedItems(purchaseIds.joinToString(","), BillingResponseHandler(cont, kind))
        } as GalaxyResult
    }

    companion object {
        private const val NOT_INITIALIZED = -1000
        private const val NOT_INITIALIZED_MESSAGE = "Not Initialize"
        private const val OWNED_TYPE = "item"

        @Volatile
        private var instance: GalaxyStoreClient? = null

        /**
         * Double-checked locking on the volatile instance: the lock is taken only while no client
         * exists, and the second check stops two threads from both creating one.
         */
        fun getInstance(): GalaxyStoreClient =
            instance ?: synchronized(this) {
                instance ?: GalaxyStoreClient().also { instance = it }
            }
    }
}
