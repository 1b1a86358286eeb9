/*
 * Routes navigation for one of two hosts chosen by mode: mode 0 treats the host as the popup
 * activity, and any other mode treats it as the web view fragment, which creates this client with
 * 1. Each link is checked in a fixed order. Callback schemes come first, then http and https go to
 * an external browser when that is enabled, then mailto, tel, intent and market links go to other
 * apps. Anything else loads in the view, and a callback match hands the full URL with "200" to the
 * host.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callaro.gppwebview.GPPWebViewActivity

/**
 * host is cast to the activity or fragment type that matches mode, so the two must agree or the
 * cast throws.
 */
class WebViewEventClient(
    val host: Any,
    val mode: Int,
) : WebViewClient() {
    /**
     * Both modes use the default page-finished handling.
     */
    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                return
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Mode 0 logs the failed URL and error code; other modes log only the error description
        // under the fragment's tag.
        when (mode) {
            0 -> {
                super.onReceivedError(view, request, error)
                Log.e(
                    "TAG",
                    "onReceivedError url : " + request?.url +
                        " errorCode : " + error?.errorCode
                )
                return
            }
            else -> Log.e(
                (host as WebViewFragment).logTag, "WebView error: " + error?.description
            )
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        when (mode) {
            0 -> {
                val host = host as GPPWebViewActivity
                try {
                    // A null request gives the text "null", which is why the routing below checks
                    // the request's url for null.
                    val url = request?.url.toString()
                    Log.d("TAG", "shouldOverrideUrlLoading url string : $url")
                    // The cache is cleared on every navigation attempt, before any routing
                    // decision.
                    view!!.clearCache(true)
                    if (request?.url != null) {
                        for (scheme in host.webViewData.callbackSchemes) {
                            if (url.startsWith(scheme)) {
                                Log.d("TAG", "shouldOverrideUrlLoading callbackScheme is match")
                                host.callback.invoke("200", url)
                                return true
                            }
                        }
                        if (host.webViewData.useExternalBrowser && (url.startsWith("http://") || url.startsWith("https://"))) {
                            host.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                            return true
                        }
                        if (url.startsWith("mailto:")) {
                            val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                            view.context.startActivity(mailIntent)
                            return true
                        }
                        if (url.startsWith("tel:")) {
                            val callIntent = Intent(Intent.ACTION_DIAL, request.url)
                            view.context.startActivity(callIntent)
                            return true
                        }
                        if (url.startsWith("intent:")) {
                            val intent = browsableIntent(url)
                            // An intent link that names no package is consumed without launching
                            // anything.
                            val targetPackage = intent.`package` ?: return true
                            // If the package has a launch entry, the parsed intent is started;
                            // otherwise its store page is opened.
                            if (host.packageManager.getLaunchIntentForPackage(targetPackage) != null) {
                                host.startActivity(intent)
                                return true
                            }
                            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("market://details?id=" + targetPackage)
                            }
                            host.startActivity(marketIntent)
                            return true
                        }
                        if (url.startsWith("market:")) {
                            val marketLink = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            if (marketLink != null) {
                                host.startActivity(marketLink)
                                return true
                            }
                            return true
                        }
                    }
                } catch (e: Exception) {
                    // A failure here, such as no app for a mail or dial intent, is only logged,
                    // and the URL falls through to the default handling below.
                    Log.e("TAG", "shouldOverrideUrlLoading exception : " + e.message)
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
            else -> {
                // Each launch on this path is wrapped, so a failed app start is logged and the
                // link is still consumed.
                val host = host as WebViewFragment
                val url = request?.url.toString()
                if (request?.url != null) {
                    for (scheme in host.webViewData.callbackSchemes) {
                        if (url.startsWith(scheme)) {
                            view?.stopLoading()
                            view?.clearCache(true)
                            // resultCallback delivers only once, so any match after the first
                            // reports nothing.
                            host.resultCallback.invoke("200", url)
                            return true
                        }
                    }

                    // Without a view there is no context to launch from, so returning false leaves
                    // the link to the WebView's own loading.
                    val context = view?.context ?: return false
                    if (host.webViewData.useExternalBrowser &&
                        (url.startsWith("http://") || url.startsWith("https://"))
                    ) {
                        launchOrLog(host.logTag, "External browser") {
                            context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        }
                        return true
                    }
                    if (url.startsWith("mailto:")) {
                        launchOrLog(host.logTag, "Mail link") {
                            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                        }
                        return true
                    }
                    if (url.startsWith("tel:")) {
                        launchOrLog(host.logTag, "Phone link") {
                            context.startActivity(Intent(Intent.ACTION_DIAL, request.url))
                        }
                        return true
                    }
                    if (url.startsWith("intent:")) {
                        // Parse errors and failed starts are both caught here, and the link is
                        // consumed either way.
                        try {
                            val intent = browsableIntent(url)
                            val targetPackage = intent.`package`
                            // canResolve is non-null only when a package is named and has a launch
                            // intent. In that case the parsed intent is started; otherwise a
                            // market details link built from targetPackage is opened.
                            val canResolve = targetPackage?.let {
                                context.packageManager.getLaunchIntentForPackage(it)
                            }
                            if (canResolve != null) {
                                host.startActivity(intent)
                            } else {
                                host.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$targetPackage"))
                                )
                            }
                        } catch (e: Exception) {
                            Log.e(host.logTag, "Intent parse error: ${e.message}")
                        }
                        return true
                    }
                    if (url.startsWith("market:")) {
                        launchOrLog(host.logTag, "Market link") {
                            host.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
                        }
                        return true
                    }
                }
                // Links that match no rule, such as plain http with external browsing off, load in
                // the web view.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /** Runs [launch]; a launch that fails, such as one no app answers, is logged as "[label] error". */
    private inline fun launchOrLog(tag: String, label: String, launch: () -> Unit) {
        try {
            launch()
        } catch (e: Exception) {
            Log.e(tag, "$label error: ${e.message}")
        }
    }

    /** The page's intent: link, limited to what a browser may start: no component or selector. */
    private fun browsableIntent(url: String): Intent =
        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
            // The BROWSABLE category limits matches to activities that declare it. Clearing
            // component and selector leaves package, action and data to choose the target.
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        }
}
