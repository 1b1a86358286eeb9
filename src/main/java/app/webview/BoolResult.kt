package app.webview

/** Outcome of a boolean browser check. */
sealed class BoolResult

data class BoolSuccess(val value: Boolean) : BoolResult()

data class BoolFailure(val message: String) : BoolResult()
