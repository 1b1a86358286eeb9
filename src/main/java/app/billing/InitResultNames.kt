package app.billing

/**
 * The names Initialize gives the outcomes of GalaxyStore.init.
 */
typealias InitSuccessResult = SuccessResult2

typealias InitErrorResult = BillingErrorResult
