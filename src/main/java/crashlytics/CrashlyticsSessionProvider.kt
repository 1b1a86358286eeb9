/*
 * Implements CrashlyticsFileProvider with every file and exit-info getter returning null. It adds
 * level-gated logging under the "FirebaseCrashlytics" tag and a lookup of the app's running
 * processes. getCurrentProcess relies on the companion's getProcessDetails, which lists running
 * processes that share the app's uid and marks as default the one named like the package process.
 * When the current pid is not among them, getCurrentProcess builds a fallback entry instead. The
 * companion exposes two separate instances; they share no state, because the class has no fields.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import common.CrashlyticsLogger
import java.io.File
import model.ApplicationExitInfoStore
import model.ProcessDetails
import model.ProcessDetailsBuilder

class CrashlyticsSessionProvider : CrashlyticsFileProvider {
    override fun getSessionFile(): File? = null
    override fun getAppFile(): File? = null
    override fun getMetadataFile(): File? = null
    override fun getDeviceFile(): File? = null
    override fun getOsFile(): File? = null
    override fun getApplicationExitInto(): ApplicationExitInfoStore? = null
    override fun getMinidumpFile(): File? = null

    // Info and above are always logged; lower levels follow the tag's log level.
    fun isLoggable(level: Int): Boolean = Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG))
            Log.d("FirebaseCrashlytics", message, null)
    }

    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE))
            Log.v("FirebaseCrashlytics", message, null)
    }

    fun logWarning(message: String, exception: Exception?) {
        if (isLoggable(Log.WARN))
            Log.w("FirebaseCrashlytics", message, exception)
    }

    /**
     * The result is the entry whose pid equals this process's pid. For example, if the uid has
     * processes 1200 and 1350 and this is 1350, that entry is returned with its real importance
     * and default flag.
     */
    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        val processes = getProcessDetails(context)!!
        // Falls back to details built from the platform's process name when no running entry matches.
        return processes.find { it.pid == pid } ?: run {
            val name = when {
                // Versions newer than TIRAMISU read the name from Process.myProcessName. Versions
                // from P through TIRAMISU use Application.getProcessName. Older versions get an
                // empty name.
                Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                else -> ""
            }
            ProcessDetailsBuilder().apply {
                processName = name
                this.pid = pid
                // The fallback always has importance 0 and is never marked default, whatever its
                // name is.
                importance = 0
                defaultProcess = false
            }.build()
        }
    }


    companion object {

        @JvmStatic
        fun getProcessDetails(context: Context): ArrayList<ProcessDetails>? {
            val uid = context.applicationInfo.uid
            val packageProcess = context.applicationInfo.processName
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val appProcesses = activityManager?.runningAppProcesses ?: emptyList()
            // Only processes with the app's own uid are kept. A missing ActivityManager or a null
            // process list yields an empty list here, not null.
            val records = appProcesses.filterNotNull().filter { it.uid == uid }
            val details = records.map {
                val name = it.processName ?: run {
                    CrashlyticsLogger.logError("Null processName",)
                    // This non-local return exits getProcessDetails entirely, so a single unnamed
                    // process makes the whole lookup return null.
                    return null
                }
                ProcessDetailsBuilder().apply {
                    processName = name
                    pid = it.pid
                    importance = it.importance
                    // A process counts as default only when its name equals the application's
                    // processName. For example, "com.example.app" is default, while
                    // "com.example.app:remote" is not.
                    defaultProcess = name == packageProcess
                }.build()
            }
            return ArrayList<ProcessDetails>(details)
        }

        /**
         * defaultInstance and altInstance are distinct objects. Both behave identically, because
         * every getter and method depends only on its arguments.
         */
        @JvmField
        val defaultInstance = CrashlyticsSessionProvider()
        @JvmField
        val altInstance = CrashlyticsSessionProvider()

    }

}
