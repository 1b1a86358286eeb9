/*
 * Logs an analytics event named by the request's name, with each member of the params JSON object
 * as a text parameter, and answers success true once logging returns without throwing.
 */
package gpp.push

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class SendPushEvent(private val level: Int) : Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // Missing parameters default to an empty name and an empty JSON object.
        val name = req.getStringParameter("name") ?: ""
        val params = req.getStringParameter("params") ?: "{}"

        // A params text that is not a JSON object makes JSONObject throw inside
        // sendAnalyticsEvent, so no success result is built.
        return PushState.sendAnalyticsEvent(name, params)
            .let {
                PlatformResult.apiSuccess(JsonPrimitive(true))
            }
    }
}
