/*
 * Exercises each Push request after a synchronous Push.init, run in @Before on a fresh host. The
 * tests cover POST_NOTIFICATIONS asks and checks, the app's notification settings page, the
 * messaging token, analytics events, and the messaging service's token and receive handling.
 * Permission and process state are changed through Robolectric shadows between requests. Results
 * are read back from the answer bodies, from FirebaseAnalytics events and from host.events.
 */
package push

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Process
import android.provider.Settings
import com.callaro.gpppush.GPPFirebasePushService
import com.callaro.gpppush.GPPPermissionActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.GppHost
import testing.code
import testing.result
import testing.resultCode
import testing.resultMessage

/** The Push jobs after Push.init (the first method to run initialises, the others find it done). */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val host = GppHost()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun init() = assertEquals(0, host.sync("Push.init").resultCode)

    /**
     * For the sync requests whose result is a JSON boolean; the caller compares it to the expected
     * flag.
     */
    private fun flag(api: String) = host.sync(api).result.jsonPrimitive.boolean

    /**
     * The most recently logged analytics event, so it must be read after the action under test.
     */
    private fun lastEvent() = FirebaseAnalytics.getInstance(app).events.last()

    @Test
    fun getPushPermissionAsksThroughThePermissionScreen() {
        // Two rounds, denied then granted. The permission is never granted during either round, so
        // each round must start a new permission screen.
        for ((answer, granted) in listOf(PERMISSION_DENIED to false, PERMISSION_GRANTED to true)) {
            // Sent rather than awaited: the answer only comes after the permission screen replies.
            // Running the looper first lets the module start GPPPermissionActivity from the host
            // activity.
            val id = host.send("Push.getPushPermission")
            host.idle()
            // Building the screen from the started intent gives it the same extras the module put
            // there.
            val started = shadowOf(host.activity).nextStartedActivity
            val screen = Robolectric.buildActivity(GPPPermissionActivity::class.java, started).setup().get()
            val request = shadowOf(screen).lastRequestedPermission
            assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
            // Replying to the screen's own request with this round's answer makes the pending
            // request answer resultCode 0 with the matching boolean. The screen must be finishing
            // afterwards.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
            val body = host.await(id)
            assertEquals(0, body.resultCode)
            assertEquals("success", body.resultMessage)
            assertEquals(granted, body.result.jsonPrimitive.boolean)
            assertTrue(screen.isFinishing)
        }
        // With the permission already granted, getPushPermission answers true without starting
        // anything.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertEquals(true, host.async("Push.getPushPermission").result.jsonPrimitive.boolean)
        // generateSequence stops at the first null, so this drains every activity the host
        // started. The assertion requires none of them to name a component.
        val opened = generateSequence { shadowOf(host.activity).nextStartedActivity }.mapNotNull { it.component?.className }
        assertEquals(emptyList<String>(), opened.toList())
    }

    @Test
    fun isPushPermissionGranted() {
        // The fresh application has not granted POST_NOTIFICATIONS, so the flag is false until the
        // shadow grants it.
        assertEquals(false, flag("Push.isPushPermissionGranted"))
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertEquals(true, flag("Push.isPushPermissionGranted"))
    }

    @Test
    fun isPushPermissionDenied() {
        // This flag reads the opposite way from isPushPermissionGranted: true before the grant,
        // false after.
        assertEquals(true, flag("Push.isPushPermissionDenied"))
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertEquals(false, flag("Push.isPushPermissionDenied"))
    }

    @Test
    fun isShouldShowRequestPermissionRationale() {
        assertEquals(false, flag("Push.isShouldShowRequestPermissionRationale"))
        // The rationale answer follows whatever the package manager shadow reports for
        // POST_NOTIFICATIONS.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        assertEquals(true, flag("Push.isShouldShowRequestPermissionRationale"))
    }

    @Test
    fun presentNotificationSettingOpensTheAppsPage() {
        assertEquals(true, flag("Push.presentNotificationSetting"))
        // The settings page is started through the application rather than the host activity.
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Masking with and checks only that bit, so the intent may carry other flags too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun getPushTokenAnswersTheMessagingToken() {
        val body = host.async("Push.getPushToken")
        assertEquals(0, body.resultCode)
        // The answer must equal the token held by FirebaseMessaging's token task.
        assertEquals(FirebaseMessaging.getInstance().token.result, body.result.jsonPrimitive.content)
    }

    @Test
    fun sendEventLogsTheAnalyticsEvent() {
        // Numbers become text here as in Firebase.sendEvent: level 3 is read back as "3".
        val body = host.sync("Push.sendEvent", """{"name":"level_up","params":{"level":3,"hero":"kim"}}""")
        assertEquals(true, body.result.jsonPrimitive.boolean)
        val event = lastEvent()
        assertEquals("level_up", event.name)
        assertEquals(listOf("3", "kim"), listOf(event.params.getString("level"), event.params.getString("hero")))
    }

    @Test
    fun newTokenFiresOnTokenReceived() {
        val service = Robolectric.buildService(GPPFirebasePushService::class.java).create().get()
        // The service is driven directly with the NEW_TOKEN action and a token extra, without any
        // messaging backend.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok123"))
        // The event only appears in host.events after the main looper runs, so the module delivers
        // it through the main thread.
        host.idle()
        // Exactly one event since the host was made, shaped [name, body]. The token sits one level
        // deeper than usual, under result.result inside the body's content.
        val event = host.events.single()
        assertEquals("Push.onTokenReceived", event[0].jsonPrimitive.content)
        assertEquals(0, event[1].jsonObject.code)
        assertEquals("tok123", event[1].jsonObject.result.jsonObject["result"]!!.jsonPrimitive.content)
    }

    @Test
    fun receivedPushIsLoggedForegroundOrBackground() {
        val service = Robolectric.buildService(GPPFirebasePushService::class.java).create().get()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m1").putExtra("from", "123").putExtra("campaign", "c1")
        service.handleIntent(push)
        assertEquals("gpp_push_receive_fg", lastEvent().name)
        // Only the campaign extra becomes a parameter; the message id and sender are not copied.
        assertEquals(setOf("campaign"), lastEvent().params.keySet())
        assertEquals("c1", lastEvent().params.getString("campaign"))

        // Listing this process as IMPORTANCE_CACHED in the activity manager shadow makes the same
        // push log the _bg event instead of _fg.
        val background = RunningAppProcessInfo().apply {
            pid = Process.myPid()
            importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).setProcesses(listOf(background))
        service.handleIntent(push)
        assertEquals("gpp_push_receive_bg", lastEvent().name)
    }
}
