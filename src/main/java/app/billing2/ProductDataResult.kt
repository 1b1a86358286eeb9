package app.billing2

/**
 * Outcome of PlayStore.getUnconsumedReceipts: [ProductDataSuccess] or [UnconsumedReceiptsError].
 */
abstract class ProductDataResult {
    abstract val code: Int
    abstract val message: String
}

/**
 * The name UnconsumedReceiptsError gives [ProductDataResult].
 */
typealias UnconsumedReceiptsResult = ProductDataResult
