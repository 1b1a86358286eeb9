package app.webview

/** Result of opening the in-app web view: [WebResultSuccess] or [WebResultFailure]. */
sealed class WebResult

data class WebResultFailure(val message: String) : WebResult()
