/*
 * Runs the PlayStore module against the PLAY catalogue account after an async init. A purchase
 * answers at once with "start purchase success" and echoes its params; the outcome arrives later
 * as a PlayStore.onPurchaseCompleted event. That event carries code 1 (cancelled) while
 * StoreAccount.PLAY.paid is false, 0 with a receipt when it is true, and 7 for a product already
 * owned. Consuming with nothing owned answers 8, ITEM_NOT_OWNED. paid is shared state, so @After
 * resets it.
 */
package stores

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storecatalogue.StoreAccount
import testing.GppHost
import testing.code
import testing.message
import testing.result
import testing.resultCode
import testing.resultMessage

@RunWith(RobolectricTestRunner::class)
class PlayStoreTest {
    private val host = GppHost()

    @Before
    fun init() = assertEquals(0, host.async("PlayStore.init").resultCode)

    @After
    fun unpaid() {
        StoreAccount.PLAY.paid = false
    }

    private fun purchase(productId: String, payload: String = "player-42"): JsonObject {
        val body = host.async("PlayStore.purchase", """{"productId":"$productId","payload":"$payload"}""")
        // Runs the looper after the answer so the completion event is already in host.events when
        // this returns.
        host.idle()
        return body
    }

    /** The body of the last PlayStore.onPurchaseCompleted event. */
    private fun lastEvent(): JsonObject = host.events.last { it[0].jsonPrimitive.content == "PlayStore.onPurchaseCompleted" }[1].jsonObject

    /**
     * Fails the test unless listing the unconsumed receipts answers resultCode 0.
     */
    private fun receipts() = host.async("PlayStore.getUnconsumedReceipts").also { assertEquals(0, it.resultCode) }.result.jsonArray

    @Test
    fun getProductsAnswersTheCatalogueIdsOnly() {
        val body = host.async("PlayStore.getProducts", """{"productIds":["gem_100","unknown_item","starter_pack"]}""")
        assertEquals(0, body.resultCode)
        val products = body.result.jsonArray.map { it.jsonObject }
        // The unknown id is dropped and the two known products keep their places.
        assertEquals(listOf("gem_100", "starter_pack"), products.map { it["productId"]!!.jsonPrimitive.content })
        val gem = products[0]
        assertEquals("100 Gems", gem["name"]!!.jsonPrimitive.content)
        assertEquals("inapp", gem["productType"]!!.jsonPrimitive.content)
        assertEquals("$0.99", gem["formattedPrice"]!!.jsonPrimitive.content)
        // 0.99 dollars times 1,000,000 gives the 990000 price in micros, answered as text.
        assertEquals("990000", gem["priceMicros"]!!.jsonPrimitive.content)
        assertEquals("USD", gem["currencyCode"]!!.jsonPrimitive.content)
    }

    @Test
    fun unpaidPurchaseStartsThenSendsTheCancelledEvent() {
        val body = purchase("gem_100")
        assertEquals(0, body.resultCode)
        assertEquals("start purchase success", body.resultMessage)
        // The start answer's result is the request params unchanged.
        assertEquals("""{"productId":"gem_100","payload":"player-42"}""", body.result.toString())
        val event = lastEvent()
        assertEquals(1, event.code)
        assertEquals("The user cancelled the purchase.", event.message)

        val unknown = purchase("no_such_item")
        // An unknown product answers 4 at once and sends no event, so the single event is still
        // the earlier cancellation.
        assertEquals(4, unknown.resultCode)
        assertEquals("item not found", unknown.resultMessage)
        assertEquals(1, host.events.size)
        assertEquals(0, receipts().size)
    }

    @Test
    fun consumeAndConsumeAllWithNothingOwnedAnswerItemNotOwned() {
        // Both calls are made before the loop, on a fresh unpaid account, so each answers 8
        // independently.
        for (body in listOf(host.async("PlayStore.consume", """{"productId":"gem_100"}"""), host.async("PlayStore.consumeAll"))) {
            assertEquals(8, body.resultCode)
            assertEquals("ITEM_NOT_OWNED", body.resultMessage)
        }
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun getStoreCountryCodeIsTheDeviceLocalesCountry() {
        val body = host.async("PlayStore.getStoreCountryCode")
        assertEquals(0, body.resultCode)
        assertEquals("KR", body.result.jsonPrimitive.content)
    }

    @Test
    fun paidPurchaseSendsTheReceiptIsListedThenConsumed() {
        StoreAccount.PLAY.paid = true
        assertEquals(0, purchase("gem_100").resultCode)
        val event = lastEvent()
        assertEquals(0, event.code)
        assertEquals("success", event.message)
        val receipt = event.result.jsonObject
        assertEquals("gem_100", receipt["productId"]!!.jsonPrimitive.content)
        assertEquals("player-42", receipt["payload"]!!.jsonPrimitive.content)
        // The receipt names the host app's package and must carry a non-empty purchase token.
        assertEquals(host.activity.packageName, receipt["packageName"]!!.jsonPrimitive.content)
        assertTrue(receipt["purchaseToken"]!!.jsonPrimitive.content.isNotEmpty())
        assertEquals(listOf(receipt), receipts())

        // Buying the owned gem_100 again, with a different payload, gives event code 7. Consuming
        // gem_500, which was never bought, answers 8 and leaves the one receipt.
        purchase("gem_100", "again")
        assertEquals(7, lastEvent().code)
        assertEquals(8, host.async("PlayStore.consume", """{"productId":"gem_500"}""").resultCode)
        assertEquals(1, receipts().size)

        val consumed = host.async("PlayStore.consume", """{"productId":"gem_100"}""")
        assertEquals(0, consumed.resultCode)
        assertEquals("true", consumed.result.toString())
        assertEquals(0, receipts().size)
    }

    @Test
    fun consumeAllConsumesEveryPurchaseAndAnswersOnce() {
        StoreAccount.PLAY.paid = true
        purchase("gem_100")
        purchase("gem_500")
        assertEquals(2, receipts().size)

        // send and await are split so the id is kept for counting answers below.
        val id = host.send("PlayStore.consumeAll")
        val body = host.await(id)
        assertEquals(0, body.resultCode)
        assertEquals("true", body.result.toString())
        // The sleep and a further looper run give any late duplicate answer time to arrive.
        // Exactly one response may carry this reqID, even though two purchases were consumed.
        Thread.sleep(200)
        host.idle()
        assertEquals(1, host.responses.count { it[1].jsonObject["reqID"]!!.jsonPrimitive.content == "$id" })
        assertEquals(0, receipts().size)
    }
}
