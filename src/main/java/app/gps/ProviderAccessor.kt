/*
 * A zero-argument function object that reads ProviderState.current on each call and is shared
 * through a single companion instance.
 */
package app.gps

import kotlin.jvm.internal.Lambda

class ProviderAccessor(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return ProviderState.current
    }

    companion object {
        @JvmField
        val instance: ProviderAccessor = ProviderAccessor(0x0)
    }
}
