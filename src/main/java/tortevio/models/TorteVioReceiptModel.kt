package tortevio.models

import kotlinx.serialization.Serializable

/**
 * All fields default to ""; purchaseTime stays a string and is never parsed here.
 */
@Serializable
data class TorteVioReceiptModel(
    val orderId: String = "",
    val purchaseToken: String = "",
    val packageName: String = "",
    val productId: String = "",
    val purchaseTime: String = "",
    val paymentId: String = "",
    val purchaseId: String = "",
    val payload: String = "",
)
