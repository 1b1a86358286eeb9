package webview

import android.content.Intent
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.code
import testing.result
import testing.resultCode
import testing.resultMessage

/** The sync browser lookups, with a browser installed as on a phone and without one. */
@RunWith(RobolectricTestRunner::class)
class WebViewBrowserTest {
    private val host = GppHost()

    private fun value(api: String, params: String = "{}"): String {
        val body = host.sync(api, params)
        assertEquals(0, body.code)
        assertEquals(0, body.resultCode)
        return body.result.jsonPrimitive.content
    }

    @Test
    fun checkIntent() {
        installBrowser()
        assertEquals("true", value("WebView.checkIntent", """{"url":"https://example.com"}"""))
    }

    @Test
    fun checkSupportBrowser() {
        installBrowser()
        assertEquals("true", value("WebView.checkSupportBrowser"))
    }

    @Test
    fun checkCustomTab() {
        installBrowser()
        assertEquals("true", value("WebView.checkCustomTab"))
    }

    @Test
    fun getDefaultBrowserPackage() {
        installBrowser()
        assertEquals(BROWSER, value("WebView.getDefaultBrowserPackage"))
    }

    @Test
    fun getSupportBrowserPackage() {
        installBrowser()
        assertEquals(BROWSER, value("WebView.getSupportBrowserPackage"))
    }

    @Test
    fun getBrowserVersion() {
        installBrowser()
        assertEquals("120.0.1", value("WebView.getBrowserVersion", """{"packageName":"$BROWSER"}"""))
    }

    @Test
    fun openExternalBrowser() {
        installBrowser()
        assertEquals("true", value("WebView.openExternalBrowser", """{"url":"https://example.com/news"}"""))
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/news", view.dataString)
    }

    @Test
    fun withoutBrowser() {
        assertEquals("false", value("WebView.checkIntent", """{"url":"https://example.com"}"""))
        assertEquals("false", value("WebView.checkSupportBrowser"))
        assertEquals("false", value("WebView.checkCustomTab"))
        assertEquals("", value("WebView.getDefaultBrowserPackage"))
        assertEquals("", value("WebView.getSupportBrowserPackage"))
        assertEquals("", value("WebView.getBrowserVersion", """{"packageName":"$BROWSER"}"""))
    }

    @Test
    fun defaultBrowserWithoutCustomTabs() {
        installBrowser("org.plain.browser", customTabs = false)
        assertEquals("false", value("WebView.checkSupportBrowser"))
        assertEquals("org.plain.browser", value("WebView.getDefaultBrowserPackage"))
        installBrowser("org.tabs.browser")
        assertEquals("org.tabs.browser", value("WebView.getSupportBrowserPackage"))
        assertEquals("true", value("WebView.checkSupportBrowser"))
    }

    @Test
    fun blankUrlForCheckIntent() {
        for (params in listOf("""{"url":" "}""", "{}")) {
            val body = host.sync("WebView.checkIntent", params)
            assertEquals(-1, body.resultCode)
            assertEquals("URL is required", body.resultMessage)
        }
    }
}
