package app.billing

/**
 * Outcome of GalaxyStore.purchase: [PurchaseResult] or [ErrorResult2].
 */
abstract class PurchaseOutcome
