/*
 * Serializable snapshot of device hardware identity and memory. The secondary constructor reads
 * the identity fields from android.os.Build, so callers pass only memory values.
 */
package device

import android.os.Build
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceHardwareInfoModel(
    val model: String,
    val manufacture: String,
    val brand: String,
    val board: String,
    val hardware: String,
    val availMem: Long,
    val totalMem: Long
) {
    constructor(availMem: Long, totalMem: Long): this(
        Build.MODEL,
        Build.MANUFACTURER,
        Build.BRAND,
        Build.BOARD,
        Build.HARDWARE,
        availMem,
        totalMem,
    )
}
