package gpp.push

/**
 * The outcome of Push.init and Push.initWithOption.
 */
sealed class InitOutcome

data class SuccessResult(val message: String) : InitOutcome()

data class ErrorResult(val code: Int, val message: String) : InitOutcome()
