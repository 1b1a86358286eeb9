package app.billing

import tortevio.models.ReceiptListModel

internal data class ReceiptsResult(
    val code: Int, val message: String, val data: ReceiptListModel
) : ReceiptsOutcome() {
    /**
     * Labelled Success, matching the products and purchase results.
     */
    override fun toString(): String = "Success(code=$code, message=$message, data=$data)"
}
