// Stand-in for AndroidX DataStore's "migrate all keys" marker set (unreachable here): PrefsChecker compares by identity.
package app.prefs

object AudioDeviceRegistry {
    @JvmField
    val ALL: Set<String> = LinkedHashSet()
}
