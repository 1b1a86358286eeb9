package app.billing2

/**
 * Outcome of a purchase, sent as the PlayStore.onPurchaseCompleted event: [PurchaseCompletedSuccess] with the
 * receipt, or [PurchaseCompletedError].
 */
abstract class PurchaseCompletedResult

data class PurchaseCompletedError(val errorCode: Int, val errorMessage: String) : PurchaseCompletedResult() {
    override fun toString(): String = "Error(code=$errorCode, message=$errorMessage)"
}
