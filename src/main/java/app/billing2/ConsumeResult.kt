package app.billing2

/**
 * Outcome of a consume request: [ConsumeSuccess] or [ConsumeError].
 */
abstract class ConsumeResult {
    abstract val code: Int
    abstract val message: String
}
