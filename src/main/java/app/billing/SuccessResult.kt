/*
 * Success case of GalaxyResult, carrying the store's code and message.
 */
package app.billing

internal data class SuccessResult(val code: Int, val message: String) : GalaxyResult() {
    override fun toString(): String = "Success(code=$code, message=$message)"
}
