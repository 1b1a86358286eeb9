// Stand-in for the GPS-spoofing module's state (unreachable here): the registered handler and the
// main-thread flag.
package app.gps

object ProviderState {
    @JvmField
    var current: suspend (String) -> Unit = EmptyHandler

    @JvmField
    var onMain: Boolean = false
}
