/*
 * Follows the Push module through its lifecycle on one host in a single test. Before Push.init,
 * the async permission and token requests answer 997 with "Push Not initialized.". The first init
 * answers success with the text true, and a second init answers "Already initialized". Pushes
 * opened as activities are then counted through gpp_push_open analytics events. Once the host
 * activity finishes, init, initWithOption and getPushPermission all answer 390000001.
 */
package push

import android.app.Activity
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.result
import testing.resultCode
import testing.resultMessage

@RunWith(RobolectricTestRunner::class)
class PushInitTest {

    @Test
    fun initOnceThenTrackPushOpens() {
        val host = GppHost()
        // The api name is passed as the assertion message, so a failure names the request that
        // answered wrong.
        for (api in listOf("Push.getPushPermission", "Push.getPushToken")) {
            val body = host.async(api)
            assertEquals(api, 997, body.resultCode)
            assertEquals("Push Not initialized.", body.resultMessage)
        }

        val init = host.sync("Push.init")
        assertEquals(0, init.resultCode)
        assertEquals("success", init.resultMessage)
        assertEquals("true", init.result.jsonPrimitive.content)
        // Only the message is checked for the repeated init; the test does not check its
        // resultCode.
        assertEquals("Already initialized", host.sync("Push.init").resultMessage)

        // The push-open tracker: an activity opened from a push logs gpp_push_open once (create and resume).
        fun open(intent: Intent) = Robolectric.buildActivity(Activity::class.java, intent).setup()
        // Of the three opens, only this one carries both a message id and a campaign id. The count
        // of one event, with campaign camp, shows that the two opens below log nothing; each of
        // them lacks one of those extras.
        open(Intent(host.activity, Activity::class.java).putExtra("google.message_id", "m1").putExtra("campaign_id", "camp"))
        open(Intent(host.activity, Activity::class.java).putExtra("google.message_id", "m2"))
        open(Intent(host.activity, Activity::class.java).putExtra("campaign_id", "other"))
        val opens = FirebaseAnalytics.getInstance(host.activity).events.filter { it.name == "gpp_push_open" }
        assertEquals(1, opens.size)
        assertEquals("camp", opens[0].params.getString("campaign_id"))

        // Every request after this goes through host.activity, so finishing it makes the module
        // refuse all three calls below with the same code.
        host.activity.finish()
        assertEquals(390000001, host.sync("Push.init").resultCode)
        assertEquals(390000001, host.sync("Push.initWithOption", """{"applicationId":"1:2:android:3"}""").resultCode)
        assertEquals(390000001, host.async("Push.getPushPermission").resultCode)
    }
}
