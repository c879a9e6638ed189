/*
 * Provides a shared predicate that accepts every throwable.
 */
package app.network

import kotlin.jvm.internal.Lambda

class ThrowableAlwaysTrue(arity: Int) : Lambda<Boolean>(arity), (Throwable) -> Boolean {
    /**
     * Ignores the throwable and always returns true.
     */
    override operator fun invoke(it: Throwable): Boolean {
        return true
    }

    companion object {
        @JvmField
        val ALWAYS_TRUE: ThrowableAlwaysTrue = ThrowableAlwaysTrue(1)
    }
}
