/*
 * Success case of ReceiptsOutcome; GetUnconsumedReceipts serializes its unconsumedProducts list as
 * the response body.
 */
package app.billing

import tortevio.models.TorteVioUnconsumedProductListModel

internal data class ReceiptsResult(
    val code: Int, val message: String, val data: TorteVioUnconsumedProductListModel
) : ReceiptsOutcome() {
    override fun toString(): String = "Success(code=$code, message=$message, data=$data)"
}
