/*
 * Success case of ProductsOutcome, holding the product list that GetProducts serializes to JSON.
 */
package app.billing

import tortevio.models.TorteVioProductListModel

internal data class ProductsResult(
    val code: Int, val message: String, val data: TorteVioProductListModel
) : ProductsOutcome() {
    override fun toString(): String = "Success(code=$code, message=$message, data=$data)"
}
