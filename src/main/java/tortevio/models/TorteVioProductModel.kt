/*
 * Serializable product description in which every field, including price, is a string.
 */
package tortevio.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so input missing any of these keys still decodes.
 */
@Serializable
data class TorteVioProductModel(
    val name: String = "",
    val title: String = "",
    val priceString: String = "",
    val price: String = "",
    val currencyCode: String = "",
    val description: String = "",
    val productId: String = "",
)
