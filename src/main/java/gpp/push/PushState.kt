package gpp.push

import android.app.Application
import android.os.Bundle
import app.tracking.ActivityLifecycleDispatcher
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import push.PushTokenListener

/**
 * The Push module's one state: whether Push.init ran, the push-open tracker it registers, the
 * listener of new tokens and the callback that waits for the permission screen's answer.
 */
class PushState private constructor() {

    @Volatile
    var initialized: Boolean = false

    /** Logs gpp_push_open for an activity opened from a push. */
    val callbacks: Application.ActivityLifecycleCallbacks = ActivityLifecycleDispatcher(2)

    /** Receives each new token from GPPFirebasePushService. */
    @JvmField
    @Volatile
    var tokenListener: PushTokenListener? = null

    /** Set while Push.getPushPermission waits for GPPPermissionActivity. */
    @JvmField
    @Volatile
    var pendingCallback: ((Boolean) -> Unit)? = null

    companion object {
        private val instance = PushState()

        fun getInstance(): PushState = instance

        /**
         * Logs an analytics event whose parameters are the members of a JSON object, each as its
         * text. Needs the default FirebaseApp.
         */
        @JvmStatic
        fun sendAnalyticsEvent(name: String, json: String) {
            val values = JSONObject(json)
            val params = Bundle()
            for (key in values.keys()) {
                params.putString(key, values.get(key).toString())
            }
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(name, params)
        }
    }
}
