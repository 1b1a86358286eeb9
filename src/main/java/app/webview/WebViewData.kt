package app.webview

import kotlinx.serialization.Serializable

/**
 * Page configuration of the in-app web view, read from the showPopup parameters (dataJson).
 * Margins are pixels; orientation 0 keeps, 1 landscape, 2 portrait, 3 user;
 * backgroundTheme 0 white, 1 black.
 */
@Serializable
data class WebViewData(
    val url: String = "",
    val title: String = "",
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0,
    val orientation: Int = 0,
    val zoomEnabled: Boolean = false,
    val userAgentSuffix: String = "",
    val backgroundTheme: Int = 0,
    val callbackSchemes: List<String> = emptyList(),
    val useExternalBrowser: Boolean = false,
)
