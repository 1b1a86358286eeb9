package app.billing

import tortevio.models.PurchaseModel

internal data class PurchaseResult(
    val code: Int, val message: String, val data: PurchaseModel
) : PurchaseOutcome() {
    /**
     * Labelled Success; the data part uses the model's own toString.
     */
    override fun toString(): String = "Success(code=$code, message=$message, data=$data)"
}
