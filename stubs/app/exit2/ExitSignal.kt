// Stand-in for the GPS-spoofing module's exit exception (unreachable here): thrown after the app is finished.
package app.exit2

class ExitSignal : RuntimeException() {
    companion object {
        @JvmField
        val instance = ExitSignal()
    }
}
