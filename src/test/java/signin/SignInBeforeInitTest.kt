package signin

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.code
import testing.message
import testing.resultCode
import testing.resultMessage

/** Logins before a successful init: an empty client id is refused and leaves the module uninitialised. */
@RunWith(RobolectricTestRunner::class)
class SignInBeforeInitTest {
    private val host = GppHost()

    @Test
    fun loginBeforeInitIsRefused() {
        val empty = host.sync("GoogleSignIn.init", """{"clientId":""}""")
        assertEquals(-914, empty.resultCode)
        assertEquals("Credential Provider misconfiguration", empty.resultMessage)
        // The helper reads its lateinit client id outside its try: the core answers executionFailed.
        val google = host.async("GoogleSignIn.login")
        assertEquals(300000001, google.code)
        assertEquals("lateinit property oauthClientId has not been initialized", google.message)

        assertEquals(-3, host.sync("GPGS.init", """{"clientId":""}""").resultCode)
        val gpgs = host.async("GPGS.login")
        assertEquals(-3, gpgs.code)
        assertEquals("GPGS not initialized. Call init() first.", gpgs.message)
    }
}
