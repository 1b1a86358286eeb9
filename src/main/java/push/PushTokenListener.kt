package push

import kotlinx.serialization.json.JsonObject

/**
 * Told of each new push token, as {"result": token}.
 */
interface PushTokenListener {
    fun onTokenReceived(token: JsonObject)
}
