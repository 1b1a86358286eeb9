package app.text

import java.util.Locale

/** Replaces the first character with its uppercase form, leaving the tail untouched. */
internal class Capitalizer : (String) -> String {

    override fun invoke(value: String): String {
        // An empty string is returned unchanged.
        if (value.isNotEmpty()) {
            // Locale.ROOT keeps the result independent of device locale, e.g. "abc" -> "Abc".
            val first = value.substring(0, 1).uppercase(Locale.ROOT)
            return first + value.substring(1)
        }
        return value
    }

    companion object {
        /**
         * Stateless, so one instance serves all callers.
         */
        val instance: Capitalizer = Capitalizer()
    }
}
