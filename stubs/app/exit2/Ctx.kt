// Stand-in for the GPS-spoofing module's registration record (unreachable here): the three values
// RetryNotifier.newRegistration sets.
package app.exit2

class Ctx {
    var agentState: String? = null
    var word: Boolean = false
    var frame: MutableList<Any?>? = null
}
