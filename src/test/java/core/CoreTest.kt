/*
 * Tests GPPCore's request routing through GppHost, using the array form [api, {reqID}, params]. An
 * unknown API answers 300000000, an unparsable request 300000002, and both an async API called
 * synchronously and a throwing async handler answer 300000001.
 */
package core

import com.callaro.gppcore.GPPCore
import com.callaro.gppcore.api.ApiRegistry
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.code
import testing.message

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private val host = GppHost()

    @Test
    fun unknownApiAnswersApiNotFound() {
        assertEquals(300000000, host.sync("No.such").code)
        assertEquals(300000000, host.async("No.such").code)
    }

    @Test
    fun unparsableRequestAnswersInvalidRequest() {
        GPPCore.requestAsync(host.activity, "[42]")
        host.idle()
        val response = host.responses.single()
        // A request too short to hold an API name is answered with an empty API name in the first
        // slot.
        assertEquals("", response[0].jsonPrimitive.content)
        assertEquals(300000002, response[2].jsonObject.code)
        // Text that is not JSON at all gets the same code on the sync path.
        assertEquals(300000002, host.syncRaw("not json")[2].jsonObject.code)
    }

    @Test
    fun answersCarryTheRequestsApiAndIdAndNoParametersCountAsEmpty() {
        val sync = host.syncRaw("""["Common.getDeviceName",{"reqID":41}]""")
        assertEquals("Common.getDeviceName", sync[0].jsonPrimitive.content)
        assertEquals(41, sync[1].jsonObject["reqID"]!!.jsonPrimitive.int)
        // Leaving out the third element must give the same body as an explicit empty object.
        assertEquals(host.sync("Common.getDeviceName", "{}"), sync[2])

        GPPCore.requestAsync(host.activity, """["Common.getTimeZoneID",{"reqID":42}]""")
        val async = host.await(42)
        assertEquals(host.sync("Common.getTimeZoneID", "{}"), async)
        // single() also proves that exactly one response was posted for the async request.
        assertEquals("Common.getTimeZoneID", host.responses.single()[0].jsonPrimitive.content)
    }

    @Test
    fun asyncApiThroughRequestSyncIsRefused() {
        val body = host.sync("PlayStore.init")
        assertEquals(300000001, body.code)
        assertEquals("API PlayStore.init is not synchronous", body.message)
    }

    @Test
    fun throwingHandlerAnswersExecutionFailed() {
        // Handlers that throw are registered at run time to show that the exception's message
        // becomes the answer's message instead of escaping.
        ApiRegistry.register("Test.throws") { _, _ -> throw IllegalStateException("broken handler") }
        ApiRegistry.registerAsync("Test.throwsAsync") { _, _ -> throw IllegalStateException("broken async handler") }

        assertEquals("broken handler", host.sync("Test.throws").message)
        val body = host.async("Test.throwsAsync")
        assertEquals(300000001, body.code)
        assertEquals("broken async handler", body.message)
    }
}
