package app.params

import kotlinx.serialization.Serializable

/** Parameters of WebView.getBrowserVersion. */
@Serializable
data class BrowserVersionParams(val packageName: String)
