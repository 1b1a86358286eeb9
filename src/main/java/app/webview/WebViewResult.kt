package app.webview

/** Result of opening a CustomTab: [SuccessResult] or [WebViewFailure]. */
sealed class WebViewResult

data class WebViewFailure(val message: String) : WebViewResult()
