package app.billing2

/**
 * Outcome of PlayStore.getProducts: [PurchaseDataSuccess] or [ProductsError].
 */
abstract class PurchaseDataResult

data class ProductsError(val code: Int, val message: String) : PurchaseDataResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
