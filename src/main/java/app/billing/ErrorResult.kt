/*
 * Failure case of GalaxyResult, carrying the store's code and message.
 */
package app.billing

internal data class ErrorResult(val code: Int, val message: String) : GalaxyResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
