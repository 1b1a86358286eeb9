package app.webview

import kotlinx.serialization.json.Json

/** Parses the dataJson extra into [WebViewData]; keys the page does not use are ignored. */
object WebViewDataParser {
    private val json = Json { ignoreUnknownKeys = true }

    /** Throws on a null or malformed dataJson. */
    @JvmStatic
    fun parse(dataJson: String?): WebViewData =
        json.decodeFromString(WebViewData.serializer(), requireNotNull(dataJson) { "dataJson is null" })
}
