/*
 * Checks GPGS init, login and isPC. The signed-in player comes from the system property
 * gpp.playGamesPlayer, cleared after each test. Login failures answer in the outer code and
 * message rather than in content. A successful login answers a serverAuthCode that decodes to the
 * player and client id joined by a colon.
 */
package signin

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.GppHost
import testing.code
import testing.message
import testing.result
import testing.resultCode
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class GpgsTest {
    private val host = GppHost()
    private val clientId = """{"clientId":"123-web.apps.googleusercontent.com"}"""

    @After
    fun clearPlayer() {
        System.clearProperty("gpp.playGamesPlayer")
    }

    @Test
    fun init() {
        val body = host.sync("GPGS.init", clientId)
        assertEquals(0, body.code)
        assertEquals(0, body.resultCode)
    }

    @Test
    fun login() {
        // The init answer is not checked here; the init test covers it.
        host.sync("GPGS.init", clientId)
        // No player: the sign-in screen leaves them unauthenticated.
        val none = host.async("GPGS.login")
        // With no player set, the failure is reported as -1 in the body's own code, not in
        // content.resultCode.
        assertEquals(-1, none.code)
        assertEquals("GPGS sign-in failed: player is not authenticated", none.message)

        System.setProperty("gpp.playGamesPlayer", "player-one")
        val body = host.async("GPGS.login")
        assertEquals(0, body.code)
        assertEquals(0, body.resultCode)
        val code = body.result.jsonObject["serverAuthCode"]!!.jsonPrimitive.content
        // For player-one and the client id below, the decoded code is
        // "player-one:123-web.apps.googleusercontent.com".
        assertEquals("player-one:123-web.apps.googleusercontent.com", String(Base64.getUrlDecoder().decode(code)))
    }

    @Test
    fun isPC() {
        for (flag in listOf(true, false)) {
            // Both values of the feature are set in turn, so isPC must follow the package manager
            // each time and not keep its first answer.
            shadowOf(host.activity.packageManager).setSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE", flag)
            val body = host.sync("GPGS.isPC")
            assertEquals(0, body.resultCode)
            assertEquals(JsonPrimitive(flag), body.result)
        }
    }

    @Test
    fun finishingActivityIsRefused() {
        host.sync("GPGS.init", clientId)
        // Init succeeded before the finish and is refused after it, so the activity is checked on
        // every call, not only the first.
        host.activity.finish()
        assertEquals(390000001, host.sync("GPGS.init", clientId).resultCode)
        val login = host.async("GPGS.login")
        // Login's refusal lands in the outer code and message, while init's lands in
        // content.resultCode.
        assertEquals(390000001, login.code)
        assertEquals("Activity is destroyed or finishing", login.message)
    }
}
