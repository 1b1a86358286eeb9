package playstore.models

/**
 * The products that a product-details query found.
 */
data class PlayProductListModel(val items: List<ProductModel>)
