package app.billing2

/**
 * Outcome of an external purchase, sent as the PlayStore.onExternalPurchaseCompleted event.
 */
abstract class ExternalPurchase

data class ExternalPurchaseSuccess(val code: Int, val message: String) : ExternalPurchase()
