package app.billing2

/**
 * Outcome of PlayStore.getProducts: [ProductsSuccess] or [ProductsError].
 */
abstract class ProductsQueryResult

data class ProductsError(val code: Int, val message: String) : ProductsQueryResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
