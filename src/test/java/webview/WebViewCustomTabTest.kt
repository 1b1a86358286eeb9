package webview

import android.content.Intent
import android.net.Uri
import com.callaro.gppwebview.GPPCustomTabActivity
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.GppHost
import testing.code
import testing.result

/** WebView.openExternalUrl: the custom tab screen opens the browser and waits for the app to come back. */
@RunWith(RobolectricTestRunner::class)
class WebViewCustomTabTest {
    private val host = GppHost()
    /**
     * Holds the request id from the latest open, which answer awaits; each open overwrites it, so
     * each open needs its answer before the next one.
     */
    private var id = 0

    private fun open(url: String, useUnSupportBrowser: Boolean = false): ActivityController<GPPCustomTabActivity> {
        id = host.send("WebView.openExternalUrl", """{"url":"$url","schemes":["mygame://"],"useUnSupportBrowser":$useUnSupportBrowser}""")
        // The test expects the screen's start to be recorded once the host has idled, before
        // nextStarted is read.
        host.idle()
        val started = nextStarted()!!
        assertEquals(GPPCustomTabActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(GPPCustomTabActivity::class.java, started).setup()
    }

    private fun answer(tab: ActivityController<GPPCustomTabActivity>): String {
        val body = host.await(id)
        assertEquals(0, body.code)
        // The screen must finish itself after answering; the rest of its lifecycle is then run
        // down to destroy by hand, so the next open in the same test starts clean.
        assertTrue(tab.get().isFinishing)
        tab.pause().stop().destroy()
        val result = body.result.jsonObject
        return result["resultCode"]!!.jsonPrimitive.content + " " + result["resultData"]!!.jsonPrimitive.content
    }

    /** The user leaves the browser and comes back to the app, through [url] or without one. */
    private fun comeBack(tab: ActivityController<GPPCustomTabActivity>, url: String? = null) {
        tab.pause().stop()
        url?.let { tab.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        // Resuming with no new intent stands for the user coming back without a callback, which is
        // answered "999 closed without callback".
        tab.restart().start().resume()
    }

    @Test
    fun openExternalUrl() {
        installBrowser()
        var tab = open("https://example.com/login")
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/login", browser.dataString)
        assertEquals(BROWSER, browser.`package`)
        // A view intent aimed at the browser's package and carrying the session extra is a Custom
        // Tabs launch.
        assertTrue(browser.hasExtra("android.support.customtabs.extra.SESSION"))
        comeBack(tab, "mygame://done?code=7")
        assertEquals("200 mygame://done?code=7", answer(tab))

        tab = open("https://example.com/login")
        comeBack(tab)
        assertEquals("999 closed without callback", answer(tab))
    }

    @Test
    fun noCustomTabBrowserOrBadUrl() {
        installBrowser(customTabs = false)
        // No browser offers Custom Tabs and the fallback is off, so the request fails with 999 and
        // no lifecycle steps are needed.
        assertEquals("999 no browser supports CustomTab", answer(open("https://example.com/login")))

        val tab = open("https://example.com/login", useUnSupportBrowser = true)
        val browser = nextStarted()!!
        assertEquals("https://example.com/login", browser.dataString)
        // With useUnSupportBrowser, the view intent has no package, so Android picks the browser.
        assertNull(browser.`package`)
        comeBack(tab, "mygame://done")
        assertEquals("200 mygame://done", answer(tab))

        // A file URL is refused even with the fallback on.
        assertEquals("999 url is not valid", answer(open("file:///sdcard/page.html", useUnSupportBrowser = true)))
    }
}
