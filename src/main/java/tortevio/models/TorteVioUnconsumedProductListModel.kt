/*
 * Serializable wrapper whose unconsumedProducts field holds the list of receipt models.
 */
package tortevio.models

import kotlinx.serialization.Serializable

@Serializable
data class TorteVioUnconsumedProductListModel (
    val unconsumedProducts: List<TorteVioReceiptModel>
)
