/*
 * Plugs the WebView module into GPPCore as one shared instance that reports its name and priority.
 * register() builds a single WebViewOpener, stores it in WebViewOpener.instance, and then
 * registers two async APIs that are given that opener and seven sync lookup APIs, all under
 * "WebView." names. A GPPCore class missing at run time, or any exception during registration, is
 * logged and not rethrown.
 */
package com.callaro.gppwebview;

import android.util.Log;

import com.callaro.gppcore.api.ApiRegistryKt;
import com.callaro.gppcore.plugin.GPPCorePlugin;

import app.webview.BrowserVersionHandler;
import app.webview.CheckCustomTabHandler;
import app.webview.CheckIntentHandler;
import app.webview.CheckSupportBrowserHandler;
import app.webview.DefaultBrowserPackageHandler;
import app.webview.OpenExternalBrowserHandler;
import app.webview.OpenExternalUrlCoroutine;
import app.webview.ShowPopupCoroutine;
import app.webview.SupportBrowserPackageHandler;
import app.webview.WebViewOpener;

/**
 * WebView API registry: the in-app web view, the CustomTab and the browser lookups.
 *
 * Registration Priority:
 * - Registered with priority 20
 */
public final class GPPWebViewAPIRegistry implements GPPCorePlugin {
    /** ModuleRegistry reads this public static INSTANCE field by reflection. */
    public static final GPPWebViewAPIRegistry INSTANCE = new GPPWebViewAPIRegistry();

    @Override
    public int getPriority() {
        // PriorityComparator orders by ascending value, so 20 sorts after a plugin with 10 and
        // before one with 30.
        return 20;
    }

    @Override
    public String getModuleName() {
        // Also used as the bracketed prefix in both failure logs of register().
        return "GPPWebView";
    }

    /**
     * Creates the shared WebViewOpener and registers the WebView APIs with GPPCore.
     */
    @Override
    public void register() {
        try {
            WebViewOpener opener = new WebViewOpener();
            // Stored statically before any API is registered; the two async handlers also receive
            // the same object directly, so both paths refer to one opener.
            WebViewOpener.instance = opener;
            ApiRegistryKt.registerAsyncApi("WebView.showPopup", new ShowPopupCoroutine(opener));
            ApiRegistryKt.registerAsyncApi("WebView.openExternalUrl", new OpenExternalUrlCoroutine(opener));
            ApiRegistryKt.registerApi("WebView.checkIntent", new CheckIntentHandler());
            ApiRegistryKt.registerApi("WebView.checkSupportBrowser", new CheckSupportBrowserHandler());
            ApiRegistryKt.registerApi("WebView.checkCustomTab", new CheckCustomTabHandler());
            ApiRegistryKt.registerApi("WebView.getDefaultBrowserPackage", new DefaultBrowserPackageHandler());
            ApiRegistryKt.registerApi("WebView.getSupportBrowserPackage", new SupportBrowserPackageHandler());
            ApiRegistryKt.registerApi("WebView.getBrowserVersion", new BrowserVersionHandler());
            ApiRegistryKt.registerApi("WebView.openExternalBrowser", new OpenExternalBrowserHandler());
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch;
            // without it a missing GPPCore class would escape register().
            Log.e("GPPWebView",
                    "[" + getModuleName() + "] GPPCore not available at runtime - API registration skipped");
        } catch (Exception e) {
            // Registration stops at the failing call, so the APIs listed after it are never
            // registered.
            Log.e("GPPWebView", "[" + getModuleName() + "] Failed to register WebView APIs with GPPCore", e);
        }
    }
}
