package app.webview

/** Outcome of a browser lookup that answers text. */
sealed class StringResult

data class StringSuccess(val value: String) : StringResult()

data class StringFailure(val message: String) : StringResult()
