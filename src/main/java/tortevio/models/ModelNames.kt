package tortevio.models

/**
 * The names the GalaxyStore actions give the Galaxy Store models.
 */
typealias ProductModel = TorteVioProductModel

typealias ProductListModel = TorteVioProductListModel

typealias PurchaseModel = TorteVioReceiptModel

typealias ReceiptListModel = TorteVioUnconsumedProductListModel
