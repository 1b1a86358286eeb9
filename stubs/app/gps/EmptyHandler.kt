// Stand-in for the GPS-spoofing module's "no handler registered" value (unreachable here).
package app.gps

object EmptyHandler : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {}
}
