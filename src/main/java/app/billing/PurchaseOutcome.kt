package app.billing

/**
 * Outcome of GalaxyStore.purchase: [PurchaseResult] or [PurchaseErrorResult].
 */
abstract class PurchaseOutcome
