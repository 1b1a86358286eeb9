/*
 * Tests WebView.showPopup by building GPPWebViewActivity from the intent the call starts and
 * driving it as Android would: clicks, Back key presses, lifecycle steps, and navigations handed
 * straight to the WebView's client. Every outcome reaches the caller as one awaited answer whose
 * result holds resultCode and resultData: 200 with the callback URL, or 999 with a reason.
 * host.responses counts the answers sent, so the tests can show that some steps send none, such as
 * going back in the page or leaving for another app.
 */
package webview

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.callaro.gppwebview.GPPWebViewActivity
import com.studioplusultra.projectblast.R
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.GppHost
import testing.code
import testing.result
import testing.resultCode

/** WebView.showPopup: the in-app web view screen, driven as Android drives it. */
@RunWith(RobolectricTestRunner::class)
class WebViewPopupTest {
    private val host = GppHost()
    /**
     * Holds the request id from the latest open, which answer awaits.
     */
    private var id = 0

    private fun open(params: String): ActivityController<GPPWebViewActivity> {
        id = host.send("WebView.showPopup", params)
        host.idle()
        val started = nextStarted()!!
        assertEquals(GPPWebViewActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(GPPWebViewActivity::class.java, started).setup()
    }

    /** The answer's code and data, once the screen closed itself. */
    private fun answer(screen: ActivityController<GPPWebViewActivity>): Pair<String, String> {
        val body = host.await(id)
        assertEquals(0, body.code)
        // The call itself succeeds with code and resultCode 0 even when the screen reports 999;
        // the outcome sits inside result.
        assertEquals(0, body.resultCode)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // Idling after destroy lets any answer sent during teardown be counted, which showPopup
        // uses to prove that only one answer is sent.
        host.idle()
        val result = body.result.jsonObject
        return result["resultCode"]!!.jsonPrimitive.content to result["resultData"]!!.jsonPrimitive.content
    }

    private fun webView(screen: ActivityController<GPPWebViewActivity>) = screen.get().findViewById<WebView>(R.id.gppWebview)

    private fun navigate(screen: ActivityController<GPPWebViewActivity>, url: String): Boolean {
        val view = webView(screen)
        // Asks the client the WebView was given whether it takes over the URL: true means the
        // screen handled it, and false means the page loads it in place.
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, pageLoad(url))
    }

    @Test
    fun showPopup() {
        val screen = open("""{"url":"https://example.com/event","title":"Event","callbackSchemes":["mygame://"]}""")
        val activity = screen.get()
        assertEquals("Event", activity.findViewById<TextView>(R.id.webview_header_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.webview_close_button).visibility)
        assertEquals("https://example.com/event", shadowOf(webView(screen)).lastLoadedUrl)

        assertFalse(navigate(screen, "https://example.com/event/2"))
        assertTrue(navigate(screen, "mygame://done?x=1"))
        assertEquals("200" to "mygame://done?x=1", answer(screen))
        // There is still only one answer after answer destroyed the screen.
        assertEquals(1, host.responses.size)
    }

    @Test
    fun closeButtonAndBackKeyAnswer999() {
        var screen = open("""{"url":"https://example.com/notice","title":"Notice"}""")
        screen.get().findViewById<View>(R.id.webview_close_button).performClick()
        assertEquals("999" to "onCloseButton", answer(screen))

        screen = open("""{"url":"https://example.com/notice"}""")
        val page = shadowOf(webView(screen))
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        page.setCanGoBack(true) // the page has history: Back goes back in it
        // With history, Back is consumed, goes back one page and sends no answer; the single
        // response counted is the earlier close-button one.
        assertTrue(screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, back))
        host.idle()
        assertEquals(1, page.goBackInvocations)
        assertEquals(1, host.responses.size)
        page.setCanGoBack(false)
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("999" to "on back button down close", answer(screen))

        screen = open("""{"url":"https://example.com/notice"}""")
        // Destroying the screen before it finishes itself answers 999 with a JSON cancel reason;
        // answer is not used here because it expects the screen to be finishing.
        screen.pause().stop().destroy()
        assertEquals("999" to """{"cancelled":true,"reason":"activity_destroyed"}""", host.await(id).result.jsonObject.let {
            it["resultCode"]!!.jsonPrimitive.content to it["resultData"]!!.jsonPrimitive.content
        })
    }

    @Test
    fun badDataAnswers999() {
        assertEquals("999" to "url is not valid", answer(open("""{"url":"file:///sdcard/page.html"}""")))
        // An empty request gets the same answer as a file URL.
        assertEquals("999" to "url is not valid", answer(open("{}")))
        val (code, reason) = answer(open("""{"url":"https://example.com","orientation":"sideways"}"""))
        assertEquals("999", code)
        // An unknown orientation makes parsing fail in onCreate; only the start of the reason is
        // fixed, and the parser's message follows it.
        assertTrue(reason, reason.startsWith("onCreate parse dataJson fail : "))
    }

    @Test
    fun pageLinksLeaveForOtherApps() {
        val screen = open("""{"url":"https://example.com/event","callbackSchemes":["mygame://"],"useExternalBrowser":true}""")
        assertTrue(navigate(screen, "https://example.com/news"))
        assertEquals("https://example.com/news", nextStarted()!!.dataString)
        assertTrue(navigate(screen, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals("market://details?id=com.example.scanner", nextStarted()!!.dataString)
        // an installed app: the page's link names its package, never one of its components
        installLauncher("com.example.scanner")
        assertTrue(navigate(screen, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;component=com.example.scanner/.Internal;end"))
        val app = nextStarted()!!
        assertEquals("com.example.scanner", app.`package`)
        assertNull(app.component)
        // The launch also carries the browsable category.
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE))
        host.idle()
        // None of these navigations sent an answer, and the screen stays open until the close
        // button is clicked.
        assertTrue(host.responses.isEmpty())
        screen.get().findViewById<View>(R.id.webview_close_button).performClick()
        assertEquals("999" to "onCloseButton", answer(screen))
    }
}
