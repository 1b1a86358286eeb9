package app.billing

/**
 * Outcome of GalaxyStore.getProducts: [ProductsResult] or [NotInitializedResult].
 */
abstract class ProductsOutcome
