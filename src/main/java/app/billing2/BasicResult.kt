package app.billing2

/**
 * Outcome of a consume request: [BasicSuccess] or [PurchaseError].
 */
abstract class BasicResult {
    abstract val code: Int
    abstract val message: String
}

/**
 * The name PurchaseError gives [BasicResult].
 */
typealias StoreResult = BasicResult
