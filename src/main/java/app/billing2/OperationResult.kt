package app.billing2

/**
 * Outcome of starting a purchase: [PurchaseStartSuccess] or [ErrorResult].
 */
abstract class OperationResult
