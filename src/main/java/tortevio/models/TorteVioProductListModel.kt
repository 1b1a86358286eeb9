/*
 * Serializable wrapper whose single products field holds the list of product models.
 */
package tortevio.models

import kotlinx.serialization.Serializable

@Serializable
data class TorteVioProductListModel (
  val products: List<TorteVioProductModel>
)
