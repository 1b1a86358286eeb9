/*
 * Failure outcome of a consume call, carrying its code and message.
 */
package app.billing2

data class ConsumeError (
    override val code: Int,
    override val message: String
): ConsumeResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
