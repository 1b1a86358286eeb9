/*
 * Success case of PurchaseOutcome; PurchaseProduct serializes its receipt data as the response
 * body.
 */
package app.billing

import tortevio.models.TorteVioReceiptModel

internal data class PurchaseResult(
    val code: Int, val message: String, val data: TorteVioReceiptModel
) : PurchaseOutcome() {
    override fun toString(): String = "Success(code=$code, message=$message, data=$data)"
}
