// Stand-in for AndroidX DataStore's "migrate all keys" marker set (unreachable here): PrefsChecker compares by identity.
package app.prefs

object MigrationKeys {
    @JvmField
    val ALL: Set<String> = LinkedHashSet()
}
