/*
 * Shows a web page in a full-screen activity, configured by a JSON string passed in the "dataJson"
 * intent extra. onCreate parses that string into WebViewData, rejects URLs that are not http or
 * https, applies orientation, margins, title and WebView settings, wipes stored web data, and then
 * loads the page. Failures, the close button and back-at-first-page are all reported through
 * callback with code "999" and differ only in their message. onDestroy also resumes any pending
 * WebViewPopup callback with a cancelled result, so a waiting caller is answered even when the
 * activity ends another way.
 */
package com.callaro.gppwebview

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.WebViewPopup
import app.webview.UiRunner
import app.webview.WebViewData
import app.webview.WebViewEventClient
import app.webview.WebViewDataParser
import com.studioplusultra.projectblast.R
import e.k_2
import java.net.URL

/**
 * WebViewActivity 클래스, 인터넷 웹 페이지를 띄워주는 화면입니다
 */
class GPPWebViewActivity : k_2() {
    /**
     * Log tag used by both Log.e calls in onCreate.
     */
    val tag = "GPPWebViewActivity 2.0.0"

    // webview
    lateinit var webView: WebView

    /**
     * rootContainer grid
     */
    lateinit var rootContainer: ConstraintLayout

    /**
     * title bar text view
     */
    lateinit var headerText: TextView

    /**
     * callback
     */
    internal val callback = UiRunner(UiRunner.Kind.WEB_VIEW, this)
    /**
     * Assigned only when parsing succeeds; an early return from onCreate leaves this field and
     * webView uninitialized.
     */
    lateinit var webViewData: WebViewData

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.gpp_web_view)

        try {
            // The extra may be null, and the parser receives it as is. Any exception reports "999"
            // with its message and ends onCreate after the layout is already set.
            val dataJson: String? = intent.getStringExtra("dataJson")
            webViewData = WebViewDataParser.parse(dataJson)
        } catch (e: Exception) {
            Log.e(tag, "onCreate parse dataJson fail : " + e.message)
            callback.invoke("999", "onCreate parse dataJson fail : " + e.message)
            return
        }

        // URL 형식을 확인하여 완전한 URL인지 검증합니다.
        val isValidUrl = try {
            // The URL constructor throws for a string without a scheme, such as a bare host name,
            // which yields false. A ftp: URL parses but fails the protocol check.
            val url = URL(webViewData.url)
            val protocol = url.protocol
            (protocol == "http" || protocol == "https")
        } catch (e: Exception) {
            false
        }

        if (!isValidUrl) {
            Log.e(tag, "onCreate : url is not valid")
            callback.invoke("999", "url is not valid")
            return
        }

        // Values other than 1, 2 or 3 leave the orientation unchanged, the same as 0.
        when (webViewData.orientation) {
            0 -> {
                // keep the current orientation
            }

            1 -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            }

            2 -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }

            3 -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }

        rootContainer = findViewById(R.id.root_container)
        headerText = findViewById(R.id.webview_header_text)
        val closeButton = findViewById<ImageButton>(R.id.webview_close_button)

        // 웹뷰의 여백을 설정합니다.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Margins are passed unchanged to setMargins, which takes pixels, so the root container
        // fills its parent minus these insets.
        lp.setMargins(webViewData.marginLeft,
            webViewData.marginTop,
            webViewData.marginRight,
            webViewData.marginBottom
        )
        rootContainer.layoutParams = lp

        headerText.text = webViewData.title

        // 웹뷰에 URL을 로드하고 띄웁니다.
        val view = findViewById<WebView>(R.id.gppWebview)
        val webSettings = view.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webView = view

        // No cache is used, and with the clearing below, nothing from an earlier session is
        // reused.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.builtInZoomControls = webViewData.zoomEnabled

        webView.webViewClient = WebViewEventClient(this, 0)

        // Clearing runs before loadUrl so the page starts with no cookies, web storage, cache,
        // form data, history or remembered SSL choices. CookieManager and WebStorage are app-wide,
        // so other WebViews in the process lose this data too.
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()

        // The suffix is appended with no separator. A default agent ending "…36" plus the suffix
        // "abc" gives "…36abc".
        webView.settings.userAgentString = webView.settings.userAgentString + webViewData.userAgentSuffix
        webView.settings.javaScriptEnabled = true
        // DOM storage is on for pages that use localStorage, which starts empty after the deletion
        // above.
        webView.settings.domStorageEnabled = true

        // Themes other than 0 and 1 keep the WebView's default background.
        if (webViewData.backgroundTheme == 0) {
            // white
            webView.setBackgroundColor(Color.WHITE)
        } else if (webViewData.backgroundTheme == 1) {
            // black
            webView.setBackgroundColor(Color.BLACK)
        }
        webView.loadUrl(webViewData.url)
    } // end onCreate

    /**
     * Back 버튼을 클릭할 경우 호출
     * @param view button view
     */
    fun onBackButtonClick(view: View)
    {
        // This method only steps back through page history. It does nothing when there is no
        // history.
        if (webView.canGoBack())
        {
            webView.goBack()
        }
    }

    /**
     * 닫기 버튼을 클릭할 경우 호출
     * @param view button view
     */
    fun onCloseButtonClick(view: View)
    {
        // Closing is reported with the same code used for failures and is told apart only by the
        // message "onCloseButton".
        callback.invoke("999", "onCloseButton")
    }

    override fun onDestroy() {
        // Report the closed activity to a caller still waiting for a result
        WebViewPopup.pendingCallback?.let {
            // The payload marks the result as cancelled because the activity was destroyed. The
            // field is cleared afterwards so the same callback is not resumed a second time.
            it.resumeWithResult("999", "{\"cancelled\":true,\"reason\":\"activity_destroyed\"}")
            WebViewPopup.pendingCallback = null
        }

        // This guard is needed because onCreate can return before webView is assigned. Loading is
        // stopped before the view is destroyed.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * 디바이스의 Back버튼이 눌릴 경우 호출
     * @param keyCode keycode
     * @param event keyEvent
     * @return back key down event 처리 유무
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks web history and consumes the key. With no history, closing is reported
        // and the key still falls through to super.onKeyDown, so the default back handling also
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(::webView.isInitialized && webView.canGoBack()){
                webView.goBack()
                return true
            } else {
                // 뒤로갈 상태가 아니면 webview 종료
                callback.invoke("999", "on back button down close")
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
