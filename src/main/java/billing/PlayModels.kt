package billing

/**
 * The names the PlayStore coroutines give the Play Store models.
 */
typealias PurchaseData = playstore.models.ProductModel

typealias ProductData = playstore.models.PurchaseModel
