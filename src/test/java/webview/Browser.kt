package webview

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val BROWSER = "org.example.browser"

/** Installs a browser as a phone has one: it opens http(s) links and, with [customTabs], offers Custom Tabs. */
fun installBrowser(pkg: String = BROWSER, customTabs: Boolean = true) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply { packageName = pkg; versionName = "120.0.1" })
    val main = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme("http")
        addDataScheme("https")
    })
    if (customTabs) {
        val tabs = ComponentName(pkg, "$pkg.CustomTabs")
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    }
}

/** Installs an app with a launcher screen. */
fun installLauncher(pkg: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val main = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/** The next activity the app started. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** A main-frame page load of [url], as the WebView hands it to its client. */
fun pageLoad(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
