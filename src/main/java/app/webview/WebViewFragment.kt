/*
 * Shows a web page in a fragment. It reads its configuration from the "dataJson" argument, rejects
 * any URL that is not http or https, sets up the header, margins and settings, clears stored web
 * data, and then loads the page. The back key, the close button and the navigation client all
 * report through resultCallback, which hands one result to callback and marks the fragment closed.
 * onDestroy reports a cancellation if nothing was reported yet.
 */
package app.webview

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.studioplusultra.projectblast.R
import java.net.URL

class WebViewFragment : Fragment() {
    val logTag = "GPPWebViewFragment 2.0.0-f"

    lateinit var rootContainer: ConstraintLayout
    lateinit var headerText: TextView
    lateinit var webView: WebView
    lateinit var webViewData: WebViewData
    /**
     * Receives the single result, and is set to null once it has been resumed.
     */
    var callback: WebViewResultHandler? = null
    @Volatile
    var closed = false

    /**
     * closed is set and callback is taken before resuming, so a second call, or one made during
     * the resume, has nothing to deliver.
     */
    val resultCallback = { resultCode: String, resultData: String ->
        if (!closed) {
            closed = true
            val pending = callback
            callback = null
            pending?.resumeWithResult(resultCode, resultData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gpp_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataJson = arguments?.getString("dataJson")
        try {
            // Parses the launch arguments into the page configuration.
            webViewData = WebViewDataParser.parse(dataJson)
        } catch (e: Exception) {
            Log.e(logTag, "parse dataJson fail : " + e.message)
            // On failure the result is "999" with "{}", and webView stays unassigned, which
            // onDestroy checks for.
            resultCallback("999", "{}")
            return
        }

        val urlValid = try {
            val parsedUrl = URL(webViewData.url)
            parsedUrl.protocol == "http" || parsedUrl.protocol == "https"
        } catch (e: Exception) {
            false
        }
        if (!urlValid) {
            Log.e(logTag, "url is not valid")
            resultCallback("999", "{}")
            return
        }

        rootContainer = view.findViewById(R.id.root_container)
        headerText = view.findViewById(R.id.webview_header_text)
        view.findViewById<ImageButton>(R.id.webview_close_button).setOnClickListener(CloseButtonClickListener(this))

        rootContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                webViewData.marginLeft,
                webViewData.marginTop,
                webViewData.marginRight,
                webViewData.marginBottom
            )
        }

        headerText.text = webViewData.title
        webView = view.findViewById(R.id.gppWebview)

        webView.settings.run {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            builtInZoomControls = webViewData.zoomEnabled
            domStorageEnabled = true
            // The configured suffix is appended to the default agent string rather than replacing
            // it.
            userAgentString += webViewData.userAgentSuffix
        }
        // Mode 1 makes the client treat this fragment as its host.
        webView.webViewClient = WebViewEventClient(this, 1)

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Cookies, web storage, cache, form data, history and SSL choices are all cleared before
        // loading, so the page starts with no state from earlier sessions.
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()

        // Theme 0 paints the view white and 1 paints it black; any other value keeps the view's
        // own background.
        when (webViewData.backgroundTheme) {
            BACKGROUND_THEME_WHITE -> webView.setBackgroundColor(Color.WHITE)
            1 -> webView.setBackgroundColor(Color.BLACK)
        }

        // The root view must hold focus for BackKeyListener to receive key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        @Suppress("DEPRECATION")
        view.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )

        view.setOnKeyListener(BackKeyListener(this))
        webView.setOnTouchListener(WebViewTouchListener(view))
        webView.loadUrl(webViewData.url)
    }

    override fun onDestroy() {
        if (!closed) {
            val pending = callback
            if (pending != null) {
                closed = true
                // Only a caller that is still waiting gets this cancellation; delivering a result
                // has already set closed.
                pending.resumeWithResult("999", """{"cancelled":true,"reason":"fragment_destroyed"}""")
                callback = null
            }
        }
        // webView is unassigned when setup returned early, so it is torn down only if it was
        // assigned.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Focus is taken again on resume so back presses keep reaching the key listener.
        super.onResume()
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    companion object {
        const val BACKGROUND_THEME_WHITE = 0
    }
}
