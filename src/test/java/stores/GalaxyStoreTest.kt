/*
 * Runs the GalaxyStore module against its catalogue account after an async init in @Before.
 * StoreAccount.GALAXY.paid decides whether a purchase completes; it is shared state, so @After
 * resets it. A purchase answers directly with its receipt. Tests then follow the unconsumed
 * receipts through consume and consumeAll.
 */
package stores

import com.samsung.android.sdk.iap.lib.helper.IapHelper
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storecatalogue.StoreAccount
import testing.GppHost
import testing.code
import testing.result
import testing.resultCode
import testing.resultMessage

@RunWith(RobolectricTestRunner::class)
class GalaxyStoreTest {
    private val host = GppHost()

    @Before
    fun init() = assertEquals(0, host.async("GalaxyStore.init").resultCode)

    @After
    fun unpaid() {
        // paid lives on a shared object that outlasts the test, so it is put back to false for the
        // next one.
        StoreAccount.GALAXY.paid = false
    }

    /**
     * Every purchase carries payload player-42, which the receipt must echo.
     */
    private fun purchase(productId: String) =
        host.async("GalaxyStore.purchase", """{"productId":"$productId","payload":"player-42"}""")

    /**
     * Fails the test unless listing the unconsumed receipts answers resultCode 0.
     */
    private fun receipts() = host.async("GalaxyStore.getUnconsumedReceipts").also { assertEquals(0, it.resultCode) }.result.jsonArray

    private fun productIds(params: String) = host.async("GalaxyStore.getProducts", params)
        .also { assertEquals(0, it.resultCode) }.result.jsonArray.map { it.jsonObject["productId"]!!.jsonPrimitive.content }

    @Test
    fun getProductsAnswersTheKnownIdsOrAllForNone() {
        // Unknown ids are dropped from the answer, and an empty id list answers the whole
        // catalogue, three products in that order.
        assertEquals(listOf("gem_100"), productIds("""{"productIds":["gem_100","unknown_item"]}"""))
        assertEquals(listOf("gem_100", "gem_500", "starter_pack"), productIds("""{"productIds":[]}"""))
    }

    @Test
    fun unpaidOrUnknownPurchaseAnswersTheError() {
        // While unpaid, a known product answers 1 (cancelled) and an unknown one answers -1005;
        // neither leaves a receipt.
        val cancelled = purchase("gem_100")
        assertEquals(1, cancelled.resultCode)
        assertEquals("The payment was cancelled.", cancelled.resultMessage)
        assertEquals(-1005, purchase("unknown_item").resultCode)
        assertEquals(0, receipts().size)
    }

    @Test
    fun paidPurchaseAnswersTheReceiptIsListedThenConsumed() {
        StoreAccount.GALAXY.paid = true
        val body = purchase("gem_100")
        assertEquals(0, body.resultCode)
        val receipt = body.result.jsonObject
        assertEquals("gem_100", receipt["productId"]!!.jsonPrimitive.content)
        assertEquals("player-42", receipt["payload"]!!.jsonPrimitive.content)
        // The listed receipt must equal the purchase answer exactly.
        assertEquals(listOf(receipt), receipts())
        // Buying a product whose receipt is still unconsumed answers -1003.
        assertEquals(-1003, purchase("gem_100").resultCode)
        // The second receipt is kept so the list can be compared after only gem_100 is consumed.
        val other = purchase("gem_500").result

        val consumed = host.async("GalaxyStore.consume", """{"productId":"gem_100"}""")
        assertEquals(0, consumed.resultCode)
        // The result is the JSON boolean true, which prints as "true".
        assertEquals("true", consumed.result.toString())
        // Consuming one product removes only its own receipt.
        assertEquals(listOf(other), receipts())
        host.async("GalaxyStore.consume", """{"productId":"gem_500"}""")
        assertEquals(0, receipts().size)
    }

    @Test
    fun consumeAllConsumesEveryPurchase() {
        StoreAccount.GALAXY.paid = true
        purchase("gem_100")
        purchase("gem_500")
        assertEquals(2, receipts().size)
        val body = host.async("GalaxyStore.consumeAll")
        assertEquals(0, body.resultCode)
        assertEquals("true", body.result.toString())
        assertEquals(0, receipts().size)
    }

    @Test
    fun setOperationModeKeepsTheModeOnTheHelper() {
        val helper = IapHelper.getInstance(host.activity)
        // The mode is set to 1, then 0, so each value must really be written to the helper rather
        // than left over from before.
        for (mode in listOf(1, 0)) {
            assertEquals(0, host.sync("GalaxyStore.setOperationMode", """{"operationMode":$mode}""").code)
            assertEquals(mode, helper.operationMode)
        }
    }
}
