package app.billing

/**
 * Outcome of GalaxyStore.getUnconsumedReceipts: [ReceiptsResult] or [ReceiptsErrorResult].
 */
abstract class ReceiptsOutcome
