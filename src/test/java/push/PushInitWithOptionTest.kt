/*
 * Checks that Push.initWithOption needs an applicationId. Without one it answers -1 with
 * "ApplicationId must be set."; with one it builds the default FirebaseApp from the given
 * applicationId, projectId and apiKey. The async token request then answers 0, so initWithOption
 * counts as init for later push calls.
 */
package push

import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.resultCode
import testing.resultMessage

@RunWith(RobolectricTestRunner::class)
class PushInitWithOptionTest {

    @Test
    fun initWithOptionBuildsTheAppFromItsOptions() {
        val host = GppHost()
        // A projectId alone does not satisfy the applicationId check.
        val empty = host.sync("Push.initWithOption", """{"projectId":"demo"}""")
        assertEquals(-1, empty.resultCode)
        assertEquals("ApplicationId must be set.", empty.resultMessage)

        val body = host.sync("Push.initWithOption", """{"applicationId":"1:42:android:ab","projectId":"demo","apiKey":"key"}""")
        assertEquals(0, body.resultCode)
        assertEquals("success", body.resultMessage)
        val options = FirebaseApp.getInstance().options
        // The three options are read back from FirebaseApp.getInstance(), so the built app must be
        // the default one.
        assertEquals(listOf("1:42:android:ab", "demo", "key"), listOf(options.applicationId, options.projectId, options.apiKey))
        assertEquals(0, host.async("Push.getPushToken").resultCode)
    }
}
