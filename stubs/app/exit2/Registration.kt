// Stand-in for the GPS-spoofing module's registration record (unreachable here): the three values
// RetryNotifier.newRegistration sets.
package app.exit2

class Registration {
    var name: String? = null
    var listen: Boolean = false
    var listeners: MutableList<Any?>? = null
}
