package gpp.push

/**
 * The outcome of Push.getPushToken: [TokenSuccess] or [PushTokenError].
 */
sealed class PushResult

data class PushTokenError(val code: Int, val message: String) : PushResult()
