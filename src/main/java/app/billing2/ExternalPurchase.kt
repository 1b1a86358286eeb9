package app.billing2

/**
 * Outcome of an external purchase, sent as the PlayStore.onExternalPurchaseCompleted event.
 */
abstract class ExternalPurchase

/**
 * The name GPPPlayStoreAPIRegistry gives [ExternalPurchase].
 */
typealias PurchaseEvent = ExternalPurchase

data class ProductsOutcome(val code: Int, val message: String) : ExternalPurchase()
