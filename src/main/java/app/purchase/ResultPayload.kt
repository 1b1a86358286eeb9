package app.purchase

/**
 * The name GPPPlayStoreAPIRegistry gives the purchase event's receipt.
 */
typealias ResultPayload = playstore.models.PurchaseModel
