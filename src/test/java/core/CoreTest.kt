package core

import com.callaro.gppcore.api.ApiRegistry
import com.callaro.gppcore.bridge.PlatformManager
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive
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
        host.activity.let { com.callaro.gppcore.GPPCore.requestAsync(it, "[42]") }
        host.idle()
        val response = host.responses.single()
        assertEquals("", response[0].jsonPrimitive.content)
        assertEquals(300000002, response[2].jsonObject.code)
    }

    @Test
    fun asyncApiThroughRequestSyncIsRefused() {
        val body = host.sync("PlayStore.init")
        assertEquals(300000001, body.code)
        assertEquals("API PlayStore.init is not synchronous", body.message)
    }

    @Test
    fun throwingHandlerAnswersExecutionFailed() {
        ApiRegistry.register("Test.throws") { _, _ -> throw IllegalStateException("broken handler") }
        ApiRegistry.registerAsync("Test.throwsAsync") { _, _ -> throw IllegalStateException("broken async handler") }

        assertEquals("broken handler", host.sync("Test.throws").message)
        val body = host.async("Test.throwsAsync")
        assertEquals(300000001, body.code)
        assertEquals("broken async handler", body.message)
    }

    @Test
    fun eventReachesUnityCallback() {
        PlatformManager.sendEventToUnreal("Test.onSomething", PlatformResult.eventSuccess(JsonPrimitive("payload")))
        host.idle()
        val event = host.events.single()
        assertEquals("Test.onSomething", event[0].jsonPrimitive.content)
        assertEquals("""{"code":0,"message":"","content":{"result":"payload"}}""", event[1].toString())
    }
}
