// Stand-in for AndroidX DataStore's SharedPreferencesMigration (unreachable here): PrefsChecker only keeps it.
package app.migration

class PrefsMigration
