/*
 * Checks that each Firebase analytics request reaches the analytics instance. Every test first
 * runs Firebase.init synchronously. It then sends one request, which must answer resultCode 0 with
 * a true result. Finally it reads the matching state back from FirebaseAnalytics for the test
 * application.
 */
package push

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.GppHost
import testing.result
import testing.resultCode

/** The Firebase analytics jobs after Firebase.init (the first method to run initialises). */
@RunWith(RobolectricTestRunner::class)
class FirebaseTest {
    private val host = GppHost()
    /**
     * A getter rather than a stored value, so each read asks for the instance of the current
     * Robolectric application after init has run.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun init() = assertEquals(0, host.sync("Firebase.init").resultCode)

    /**
     * Shared by every test: a request only counts as done when both the resultCode is 0 and the
     * result is the JSON boolean true.
     */
    private fun call(api: String, params: String) {
        val body = host.sync(api, params)
        assertEquals(0, body.resultCode)
        assertEquals(true, body.result.jsonPrimitive.boolean)
    }

    @Test
    fun sendEvent() {
        call("Firebase.sendEvent", """{"name":"stage_clear","params":{"stage":7,"mode":"hard"}}""")
        val event = analytics.events.last()
        assertEquals("stage_clear", event.name)
        // The stage goes in as the JSON number 7 and is read back with getString as "7", so
        // numbers reach the event parameters as text.
        assertEquals(listOf("7", "hard"), listOf(event.params.getString("stage"), event.params.getString("mode")))
    }

    @Test
    fun setDefaultEventParameters() {
        call("Firebase.setDefaultEventParameters", """{"key":"server","value":"kr1"}""")
        assertEquals("kr1", analytics.defaultEventParameters.getString("server"))
    }

    @Test
    fun setUserProperty() {
        call("Firebase.setUserProperty", """{"name":"vip_level","value":"3"}""")
        assertEquals("3", analytics.userProperties["vip_level"])
    }

    @Test
    fun setUserId() {
        call("Firebase.setUserId", """{"userId":"player-77"}""")
        assertEquals("player-77", analytics.userId)
    }
}
