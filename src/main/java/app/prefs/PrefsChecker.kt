package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.migration.PrefsMigration

/**
 * Runs [predicate] on the given data and, if it passes, reports whether the
 * SharedPreferences file [name] holds anything to act on.
 *
 * Passing [MigrationKeys.ALL] as the key set means "any entry"; any
 * other set is copied into a `LinkedHashSet` and only those keys count.
 */
class PrefsChecker(
    val context: Context,
    val name: String,
    keys: Set<String>,
    val predicate: suspend (Any?) -> Boolean,
    val migration: PrefsMigration,
) {

    /**
     * The store opens on first use in isApplicable, and only after the predicate passes.
     */
    val prefsLazy: Lazy<Any> = lazy(PrefsProvider(context, name, PrefsProvider.Kind.SHARED))

    /**
     * Identity check: only the ALL instance means "any entry". The copy keeps later changes to the
     * caller's set from counting.
     */
    val keys: Set<String>? =
        if (keys === MigrationKeys.ALL) null else LinkedHashSet(keys)

    suspend fun isApplicable(data: Any?): Boolean {
        if (!predicate(data)) {
            return false
        }
        // An empty file, or an empty non-ALL key set, yields false.
        return if (keys == null) {
            (prefsLazy.value as SharedPreferences).all.isNotEmpty()
        } else {
            val prefs = prefsLazy.value as SharedPreferences
            keys.any { prefs.contains(it) }
        }
    }
}
