package app.billing2

/**
 * Outcome of PlayStore.getUnconsumedReceipts: [UnconsumedReceiptsSuccess] or [UnconsumedReceiptsError].
 */
abstract class UnconsumedReceiptsResult {
    abstract val code: Int
    abstract val message: String
}
