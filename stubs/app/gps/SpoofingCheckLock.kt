// Stand-in for the GPS-spoofing module's shared lock and baseline (unreachable here).
package app.gps

import kotlinx.coroutines.sync.Mutex

object SpoofingCheckLock {
    @JvmField
    val mutex = Mutex()

    @JvmField
    val baseline: Any? = EmptyHandler
}
