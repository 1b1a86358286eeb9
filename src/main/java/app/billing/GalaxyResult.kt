package app.billing

/**
 * Outcome of GalaxyStore.consume and GalaxyStore.consumeAll: [SuccessResult] or [ErrorResult].
 */
sealed class GalaxyResult
