package app.billingmodel

import kotlinx.serialization.Serializable

/**
 * The receipt of a completed purchase, sent with the PlayStore.onPurchaseCompleted event; the same
 * fields as an unconsumed receipt (playstore.models.PurchaseModel).
 */
@Serializable
data class ReceiptData(
    val orderId: String,
    val purchaseToken: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: String,
    val payload: String,
)
