package playstore.models

import kotlinx.serialization.Serializable

/**
 * A Play Store product as PlayStore.getProducts reports it. priceMicros is the price in millionths of
 * the currency unit, as text.
 */
@Serializable
data class ProductModel(
    val name: String,
    val productType: String,
    val formattedPrice: String,
    val priceMicros: String,
    val currencyCode: String,
    val description: String,
    val productId: String,
)
