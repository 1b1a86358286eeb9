package testing

import android.app.Activity
import android.os.Looper
import codec.Base64Codec
import com.callaro.gppcore.GPPCore
import com.callaro.gppcore.bridge.unity.IUnityCallback
import com.callaro.gppcore.bridge.unity.UnityCallbackBridge
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays the Unity game's part in a test, as the example host does: starts the plug-in, sets the
 * Unity callback, sends requests through GPPCore and reads the decoded answers.
 */
class GppHost(val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()) {
    val responses = CopyOnWriteArrayList<JsonArray>()
    val events = CopyOnWriteArrayList<JsonArray>()
    private var nextId = 1

    init {
        GPPCore.initializeCore()
        UnityCallbackBridge.setCallback(object : IUnityCallback {
            override fun onEvent(eventJson: String) {
                events += Json.parseToJsonElement(eventJson).jsonArray
            }

            override fun onResponse(responseJson: String) {
                responses += Json.parseToJsonElement(responseJson).jsonArray
            }
        })
    }

    /** The whole decoded answer [api, {"reqID"}, body] to a request text sent with requestSync. */
    fun syncRaw(requestJson: String): JsonArray =
        Json.parseToJsonElement(Base64Codec.decode(GPPCore.requestSync(activity, requestJson)!!)).jsonArray

    /** The body {"code","message","content"} of a requestSync answer. */
    fun sync(api: String, params: String = "{}"): JsonObject = body(syncRaw(request(api, params)))

    /** The result text of a sync request that succeeds. */
    fun value(api: String, params: String = "{}"): String {
        val body = sync(api, params)
        assertEquals(0, body.code)
        assertEquals(0, body.resultCode)
        return body.result.jsonPrimitive.content
    }

    /** Sends an async request and answers its request id. */
    fun send(api: String, params: String = "{}"): Int {
        val id = nextId
        GPPCore.requestAsync(activity, request(api, params))
        return id
    }

    /** The body of the answer to request [id], running the main looper until it comes. */
    fun await(id: Int): JsonObject {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            responses.firstOrNull { it[1].jsonObject["reqID"]!!.jsonPrimitive.int == id }?.let { return body(it) }
            Thread.sleep(10)
        }
        throw AssertionError("no answer to request $id")
    }

    /** Sends an async request and waits for its answer. */
    fun async(api: String, params: String = "{}"): JsonObject = await(send(api, params))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun request(api: String, params: String) = """["$api",{"reqID":${nextId++}},$params]"""

    private fun body(response: JsonArray): JsonObject = response[2].jsonObject
}

val JsonObject.code: Int get() = this["code"]!!.jsonPrimitive.int
val JsonObject.message: String get() = this["message"]!!.jsonPrimitive.content
val JsonObject.resultCode: Int get() = this["content"]!!.jsonObject["resultCode"]!!.jsonPrimitive.int
val JsonObject.resultMessage: String get() = this["content"]!!.jsonObject["resultMessage"]!!.jsonPrimitive.content
val JsonObject.result: JsonElement get() = this["content"]!!.jsonObject["result"]!!
