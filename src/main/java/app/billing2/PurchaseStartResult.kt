package app.billing2

/**
 * Outcome of starting a purchase: [PurchaseStartSuccess] or [PurchaseStartError].
 */
abstract class PurchaseStartResult
