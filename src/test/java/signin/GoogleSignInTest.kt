/*
 * Checks GoogleSignIn.init and login. The device account comes from the system property
 * gpp.googleAccount, which is cleared after each test so no account leaks between tests. Without
 * the account, login answers -912; with it, login answers the account as id and an idToken whose
 * payload carries aud set to the init client id. A whitespace-only client id passes init but makes
 * login answer -920. A finishing activity makes both requests answer 390000001.
 */
package signin

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.code
import testing.result
import testing.resultCode
import testing.resultMessage
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    private val host = GppHost()
    /**
     * Params for init, reused so that the expected aud and the given client id stay the same
     * string.
     */
    private val clientId = """{"clientId":"123-web.apps.googleusercontent.com"}"""

    @After
    fun clearAccount() {
        // System properties outlive a test in the JVM, so the account must be removed here.
        System.clearProperty("gpp.googleAccount")
    }

    @Test
    fun init() {
        val body = host.sync("GoogleSignIn.init", clientId)
        assertEquals(0, body.code)
        assertEquals(0, body.resultCode)
        // The init result is compared as the JSON boolean true, not as the text "true".
        assertEquals(JsonPrimitive(true), body.result)
    }

    @Test
    fun login() {
        host.sync("GoogleSignIn.init", clientId)
        val none = host.async("GoogleSignIn.login")
        assertEquals(-912, none.resultCode)
        assertEquals("No Google account found on this device (no account is set: gpp.googleAccount)", none.resultMessage)

        System.setProperty("gpp.googleAccount", "player.one@gmail.com")
        val body = host.async("GoogleSignIn.login")
        assertEquals(0, body.code)
        assertEquals(0, body.resultCode)
        val result = body.result.jsonObject
        assertEquals("player.one@gmail.com", result["id"]!!.jsonPrimitive.content)
        // The idToken is split on dots and its second segment, the payload, is decoded with the
        // URL-safe Base64 decoder before being parsed as JSON.
        val payload = result["idToken"]!!.jsonPrimitive.content.split(".")[1]
        val token = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject
        assertEquals("123-web.apps.googleusercontent.com", token["aud"]!!.jsonPrimitive.content)

        // A whitespace-only id passes init and is refused by login.
        assertEquals(0, host.sync("GoogleSignIn.init", """{"clientId":" "}""").resultCode)
        assertEquals(-920, host.async("GoogleSignIn.login").resultCode)
    }

    @Test
    fun finishingActivityIsRefused() {
        host.activity.finish()
        // Both requests run while the list is built, after finish, so each must refuse
        // independently.
        for (body in listOf(host.sync("GoogleSignIn.init", clientId), host.async("GoogleSignIn.login"))) {
            assertEquals(390000001, body.resultCode)
            assertEquals("Activity is destroyed or finishing", body.resultMessage)
        }
    }
}
