package app.billing2

/**
 * Outcome of a purchase, sent as the PlayStore.onPurchaseCompleted event: [CodeDataSuccess] with the
 * receipt, or [CodeDataError].
 */
abstract class CodeDataResult

/**
 * The name GPPPlayStoreAPIRegistry gives [CodeDataResult].
 */
typealias PurchaseResult = CodeDataResult

data class CodeDataError(val errorCode: Int, val errorMessage: String) : CodeDataResult() {
    override fun toString(): String = "Error(code=$errorCode, message=$errorMessage)"
}
