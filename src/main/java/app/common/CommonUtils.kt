package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.io.File

/** Browser lookups through the PackageManager, and the DataStore file of a preferences store. */
object CommonUtils {
    private const val CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService"

    private fun browserIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE)

    private fun hasCustomTabsService(context: Context, packageName: String): Boolean =
        context.packageManager.resolveService(Intent(CUSTOM_TABS_SERVICE).setPackage(packageName), 0) != null

    /** The browser that opens web links by default, or null when none is set (the chooser answers). */
    @JvmStatic
    fun getDefaultBrowserPackage(context: Context): String? {
        val packageName = context.packageManager
            .resolveActivity(browserIntent(), PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        return packageName?.takeUnless { it == "android" }
    }

    /** A browser that supports Custom Tabs: the default browser if it does, else the first one; null if none. */
    @JvmStatic
    fun getSupportBrowserPackage(context: Context): String? {
        val defaultBrowser = getDefaultBrowserPackage(context)
        if (defaultBrowser != null && hasCustomTabsService(context, defaultBrowser)) {
            return defaultBrowser
        }
        return context.packageManager.queryIntentActivities(browserIntent(), 0)
            .map { it.activityInfo.packageName }
            .firstOrNull { hasCustomTabsService(context, it) }
    }

    /** True when any installed app offers the Custom Tabs service. */
    @JvmStatic
    fun supportsCustomTab(context: Context): Boolean =
        context.packageManager.queryIntentServices(Intent(CUSTOM_TABS_SERVICE), 0).isNotEmpty()

    /** The version name of [packageName], or null when it is not installed or has none. */
    @JvmStatic
    fun getBrowserVersion(context: Context, packageName: String): String? = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The file of the DataStore preferences store [name]. */
    @JvmStatic
    fun preferencesStore(context: Context, name: String): File =
        File(context.applicationContext.filesDir, "datastore/$name")
}
