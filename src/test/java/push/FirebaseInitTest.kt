/*
 * Walks through Firebase's init lifecycle in one host. Before init, the four Firebase calls answer
 * 997 "Firebase Not Initialized". Init succeeds once with result true and turns analytics
 * collection on, and a second init answers "Already initialized". After the activity finishes,
 * both init forms answer 390000001.
 */
package push

import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testing.GppHost
import testing.result
import testing.resultCode
import testing.resultMessage

@RunWith(RobolectricTestRunner::class)
class FirebaseInitTest {

    @Test
    fun initOnceAndRefuseCallsBeforeIt() {
        val host = GppHost()
        for (api in listOf("Firebase.sendEvent", "Firebase.setDefaultEventParameters", "Firebase.setUserProperty", "Firebase.setUserId")) {
            // One parameter object carries every key the four APIs read, so each call has its
            // parameters and only the init is missing.
            val body = host.sync(api, """{"name":"n","params":{},"key":"k","value":"v","userId":"u"}""")
            assertEquals(api, 997, body.resultCode)
            assertEquals("Firebase Not Initialized", body.resultMessage)
        }

        val init = host.sync("Firebase.init")
        assertEquals(0, init.resultCode)
        assertEquals("success", init.resultMessage)
        assertEquals("true", init.result.jsonPrimitive.content)
        // Reads the analytics library's own log under tag FA to confirm that collection was
        // enabled.
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg == "Setting analytics collection enabled: true" })
        assertEquals("Already initialized", host.sync("Firebase.init").resultMessage)
        assertEquals(0, host.sync("Firebase.setUserId", """{"userId":"u"}""").resultCode)

        host.activity.finish()
        // The finishing-activity check comes before the already-initialized answer, so 390000001
        // is returned even after a successful init.
        assertEquals(390000001, host.sync("Firebase.init").resultCode)
        val body = host.sync("Firebase.initWithOption", """{"applicationId":"1:2:android:3"}""")
        assertEquals(390000001, body.resultCode)
        assertEquals("Activity is destroyed or finishing", body.resultMessage)
    }
}
