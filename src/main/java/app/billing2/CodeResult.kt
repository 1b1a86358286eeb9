package app.billing2

/**
 * Outcome of PlayStore.init: [CodeSuccess] or [InitError].
 */
abstract class CodeResult

data class InitError(val code: Int, val message: String) : CodeResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
