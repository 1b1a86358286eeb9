// Stand-in for the GPS-spoofing module's background shutdown work (unreachable here).
package app.background

class BackgroundTask(kind: Int) {
    fun run(): Any? = null
}
