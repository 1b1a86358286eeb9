/*
 * Holds a successful lookup's string as a DeviceResult built with 0.
 */
package app.device

data class SuccessResult(@JvmField val data: String) : DeviceResult(0) {
    override fun toString(): String = "Success(data=$data)"
}
