/*
 * Checks both stores before and at init on a fresh host. Before init, every PlayStore request
 * answers 2 with SERVICE_UNAVAILABLE. Every GalaxyStore request answers -1000 with "Not
 * Initialize". PlayStore.init on a finishing activity answers 390000001, while a new host with a
 * live activity inits successfully.
 */
package stores

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GppHost
import testing.code
import testing.result
import testing.resultCode
import testing.resultMessage

/** The stores before and at init; each store's client is a fresh singleton in this class's JVM. */
@RunWith(RobolectricTestRunner::class)
class StoresBeforeInitTest {
    private val host = GppHost()
    private val product = """{"productId":"gem_100","payload":"p"}"""

    /**
     * The api name is the assertion message, so a failure shows which request answered wrong.
     */
    private fun assertAnswers(code: Int, message: String, api: String, params: String = "{}") {
        val body = host.async(api, params)
        assertEquals(api, code, body.resultCode)
        assertEquals(api, message, body.resultMessage)
    }

    @Test
    fun playStoreIsUnavailableUntilInitAndRefusesAFinishingActivity() {
        for ((api, params) in listOf(
            "PlayStore.getProducts" to """{"productIds":["gem_100"]}""", "PlayStore.getUnconsumedReceipts" to "{}",
            "PlayStore.purchase" to product, "PlayStore.consume" to product,
            "PlayStore.consumeAll" to "{}",
        )) assertAnswers(2, "SERVICE_UNAVAILABLE", api, params)

        host.activity.finish()
        // Only init is tried after finish; it is refused on the finishing activity.
        assertAnswers(390000001, "Activity is destroyed or finishing", "PlayStore.init")

        // A second host builds its own activity, so this init runs on a live one and succeeds.
        val init = GppHost().async("PlayStore.init")
        assertEquals(0, init.code)
        assertEquals(0, init.resultCode)
        assertEquals("success", init.resultMessage)
        assertEquals("true", init.result.toString())
    }

    @Test
    fun galaxyStoreAnswersNotInitializeUntilInit() {
        for ((api, params) in listOf(
            "GalaxyStore.getProducts" to """{"productIds":[]}""", "GalaxyStore.getUnconsumedReceipts" to "{}",
            "GalaxyStore.purchase" to product, "GalaxyStore.consume" to product, "GalaxyStore.consumeAll" to "{}",
        )) assertAnswers(-1000, "Not Initialize", api, params)

        val init = host.async("GalaxyStore.init")
        assertEquals(0, init.resultCode)
        assertEquals("success", init.resultMessage)
        assertEquals("true", init.result.toString())
        // The receipts request that answered -1000 before init now answers 0.
        assertEquals(0, host.async("GalaxyStore.getUnconsumedReceipts").resultCode)
    }
}
