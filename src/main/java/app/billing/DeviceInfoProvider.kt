package app.billing

/**
 * Outcome of GalaxyStore.getUnconsumedReceipts: [ReceiptsResult] or [PurchaseErrorResult].
 */
abstract class DeviceInfoProvider

/**
 * The name GetUnconsumedReceipts gives [PurchaseErrorResult].
 */
typealias ReceiptsErrorResult = PurchaseErrorResult
