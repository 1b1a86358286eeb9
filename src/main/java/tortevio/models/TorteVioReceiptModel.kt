/*
 * Serializable purchase receipt made only of string fields that default to empty, with a secondary
 * constructor for receipts that have no purchase token or package name.
 */
package tortevio.models

import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes purchaseId before purchaseTime and passes each value on by name,
 * so its callers must follow that order rather than the primary's.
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
) {
    /**
     * A Galaxy Store receipt, which has no purchase token or package name.
     */
    constructor(
        orderId: String,
        productId: String,
        purchaseId: String,
        purchaseTime: String,
        paymentId: String,
        payload: String,
    ) : this(
        orderId = orderId,
        purchaseToken = "",
        packageName = "",
        productId = productId,
        purchaseTime = purchaseTime,
        paymentId = paymentId,
        purchaseId = purchaseId,
        payload = payload,
    )
}
