/*
 * Initialisation either succeeds bare or fails with a numeric code and message.
 */
package app.gpgs.bridge

/** GPGSManager.initialize() result. */
sealed class InitResult

class InitSuccess : InitResult()

class InitFailure(val code: Int, val message: String) : InitResult()
