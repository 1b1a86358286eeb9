package playstore.models

/**
 * The purchases that a purchases query found.
 */
data class PurchaseListModel(val items: List<PurchaseModel>)
