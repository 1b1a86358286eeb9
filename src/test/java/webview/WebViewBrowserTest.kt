/*
 * Checks the synchronous WebView browser lookups through GppHost, either with a browser that
 * installBrowser registers in Robolectric's package manager or with none. Each test compares the
 * lookup's string answer ("true" or "false", a package name or a version) with the exact text
 * expected. withoutBrowser depends on Robolectric giving every test a fresh application, so it
 * sees no browser left over from another test.
 */
package webview

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.resultCode
import testing.resultMessage

/** The sync browser lookups, with a browser installed as on a phone and without one. */
@RunWith(RobolectricTestRunner::class)
class WebViewBrowserTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host.
     */
    private val host = GppHost()

    @Test
    fun checkIntent() {
        installBrowser()
        assertEquals("true", host.value("WebView.checkIntent", """{"url":"https://example.com"}"""))
    }

    @Test
    fun checkSupportBrowser() {
        installBrowser()
        // This lookup needs the Custom Tabs service that installBrowser adds by default;
        // defaultBrowserWithoutCustomTabs shows it is false for a browser without that service.
        assertEquals("true", host.value("WebView.checkSupportBrowser"))
    }

    @Test
    fun checkCustomTab() {
        installBrowser()
        assertEquals("true", host.value("WebView.checkCustomTab"))
    }

    @Test
    fun getDefaultBrowserPackage() {
        installBrowser()
        assertEquals(BROWSER, host.value("WebView.getDefaultBrowserPackage"))
    }

    @Test
    fun getSupportBrowserPackage() {
        installBrowser()
        assertEquals(BROWSER, host.value("WebView.getSupportBrowserPackage"))
    }

    @Test
    fun getBrowserVersion() {
        installBrowser()
        // 120.0.1 is the versionName that installBrowser sets on the package.
        assertEquals("120.0.1", host.value("WebView.getBrowserVersion", """{"packageName":"$BROWSER"}"""))
    }

    @Test
    fun openExternalBrowser() {
        installBrowser()
        assertEquals("true", host.value("WebView.openExternalBrowser", """{"url":"https://example.com/news"}"""))
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/news", view.dataString)
    }

    @Test
    fun withoutBrowser() {
        // With nothing installed, the checks answer "false" and the package and version lookups
        // answer an empty string rather than an error.
        assertEquals("false", host.value("WebView.checkIntent", """{"url":"https://example.com"}"""))
        assertEquals("false", host.value("WebView.checkSupportBrowser"))
        assertEquals("false", host.value("WebView.checkCustomTab"))
        assertEquals("", host.value("WebView.getDefaultBrowserPackage"))
        assertEquals("", host.value("WebView.getSupportBrowserPackage"))
        assertEquals("", host.value("WebView.getBrowserVersion", """{"packageName":"$BROWSER"}"""))
    }

    @Test
    fun defaultBrowserWithoutCustomTabs() {
        installBrowser("org.plain.browser", customTabs = false)
        // The only browser lacks Custom Tabs, so it still counts as the default browser but no
        // supported browser exists until org.tabs.browser is added below.
        assertEquals("false", host.value("WebView.checkSupportBrowser"))
        assertEquals("org.plain.browser", host.value("WebView.getDefaultBrowserPackage"))
        installBrowser("org.tabs.browser")
        assertEquals("org.tabs.browser", host.value("WebView.getSupportBrowserPackage"))
        assertEquals("true", host.value("WebView.checkSupportBrowser"))
    }

    @Test
    fun blankUrlForCheckIntent() {
        for (params in listOf("""{"url":" "}""", "{}")) {
            // A URL of only a space and a missing url key fail the same way, with resultCode -1
            // and the same message, so a blank URL counts as absent.
            val body = host.sync("WebView.checkIntent", params)
            assertEquals(-1, body.resultCode)
            assertEquals("URL is required", body.resultMessage)
        }
    }
}
