package app.prefs

import android.content.Context
import app.common.CommonUtils
import com.google.android.gms.internal.play_billing.s0_2

/**
 * Resolves a preferences store for [PrefsChecker]'s lazy accessor.
 *
 * - [Kind.SHARED] treats [value] as the SharedPreferences file name.
 * - [Kind.PROT_BUF] takes the store name from [value] and appends `.preferences_pb`.
 */
internal class PrefsProvider(
    private val context: Context,
    private val value: Any,
    private val kind: Kind,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // MODE_PRIVATE keeps the file readable only by this app. The lazy runs this once, on first
        // access.
        Kind.SHARED -> context.getSharedPreferences(value as String, Context.MODE_PRIVATE)
        // Here value must be an s0_2, not a String; anything else throws ClassCastException.
        Kind.PROT_BUF -> CommonUtils.preferencesStore(context, "${(value as s0_2).a}.preferences_pb")
    }

    internal enum class Kind { SHARED, PROT_BUF }
}
