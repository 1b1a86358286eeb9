package playstore.models

import kotlinx.serialization.Serializable

/**
 * An owned, unconsumed Play Store purchase as PlayStore.getUnconsumedReceipts reports it. payload is
 * the payload given to PlayStore.purchase (the purchase's obfuscated account id); purchaseTime is in
 * milliseconds since the epoch, as text.
 */
@Serializable
data class PurchaseModel(
    val orderId: String,
    val purchaseToken: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: String,
    val payload: String,
)
