package app.params

import kotlinx.serialization.Serializable

/** Parameters of WebView.openExternalBrowser. */
@Serializable
data class ExternalBrowserParams(val url: String)
