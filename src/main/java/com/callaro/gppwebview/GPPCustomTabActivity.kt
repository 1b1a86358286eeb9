package com.callaro.gppwebview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.common.CommonUtils
import app.customtab.CustomTab
import app.webview.UiRunner

/**
 * Opens the url in a browser (a Custom Tab when a browser supports it) and waits for the app to
 * come back. Back with a view intent whose url starts with the callback scheme (onNewIntent, then
 * onResume): "200" with that url; back without it: "999". Answers through CustomTab.callback.
 */
class GPPCustomTabActivity : Activity() {
    private val tag = "GPPCustomTabActivity 2.0.0"
    private val callback = UiRunner(UiRunner.Kind.CUSTOM_TAB, this)
    private var browserOpened = false
    private var returnedUrl: String? = null
    private val handler = CustomTab.callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browserOpened = savedInstanceState?.getBoolean(KEY_BROWSER_OPENED) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        returnedUrl = intent.data?.toString()
    }

    override fun onResume() {
        super.onResume()
        if (!browserOpened) {
            browserOpened = true
            openBrowser()
            return
        }
        val callbackScheme = intent.getStringExtra("callbackScheme").orEmpty()
        val returnedUrl = returnedUrl
        if (callbackScheme.isNotEmpty() && returnedUrl != null && returnedUrl.startsWith(callbackScheme)) {
            callback.invoke("200", returnedUrl)
        } else {
            callback.invoke("999", "closed without callback")
        }
    }

    override fun onDestroy() {
        // A screen closed before it answered (not a configuration change) still answers its caller once.
        val pending = CustomTab.callback
        if (pending != null && pending === handler && !isChangingConfigurations) {
            CustomTab.callback = null
            pending.resumeWithResult("999", "{\"cancelled\":true,\"reason\":\"activity_destroyed\"}")
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BROWSER_OPENED, browserOpened)
    }

    private fun openBrowser() {
        val url = intent.getStringExtra("url").orEmpty()
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") {
            callback.invoke("999", "url is not valid")
            return
        }
        val browserPackage = CommonUtils.getSupportBrowserPackage(this)
        if (browserPackage == null && !intent.getBooleanExtra("useUnSupportBrowser", false)) {
            callback.invoke("999", "no browser supports CustomTab")
            return
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        if (browserPackage != null) {
            // A view intent carrying the session extra opens as a Custom Tab in that browser.
            browserIntent.setPackage(browserPackage)
            browserIntent.putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
        }
        try {
            startActivity(browserIntent)
        } catch (e: Exception) {
            Log.e(tag, "openBrowser exception : " + e.message)
            callback.invoke("999", "no browser: " + e.message)
        }
    }

    companion object {
        private const val KEY_BROWSER_OPENED = "browserOpened"
        private const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
