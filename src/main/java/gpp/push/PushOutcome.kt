/*
 * Sealed, so a when over a PushOutcome must handle both PermissionGranted and PermissionError.
 */
package gpp.push

/**
 * The outcome of Push.getPushPermission.
 */
sealed class PushOutcome

data class PermissionGranted(val granted: Boolean) : PushOutcome()

data class PermissionError(val code: Int, val message: String) : PushOutcome()
