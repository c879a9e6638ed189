/*
 * Adapts either a Throwable consumer or an Operation supplier to one single-argument function,
 * chosen by mode. Modes 0 and 1 cast the argument to Throwable, hand it to the consumer and return
 * Unit. The no-argument constructor sets mode 2, which ignores the argument.
 */
package app.payment

import mb.OperationRunner
import reactive.Operation

internal class DelegatingFunction private constructor(
    private val mode: Int,
    private val delegate: Function<Any?>,
) : (Any?) -> Any? {

    constructor(mode: Int, delegate: (Throwable) -> Unit) : this(mode, delegate as Function<Any?>)

    constructor(delegate: () -> Operation) : this(2, delegate as Function<Any?>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            (delegate as (Throwable) -> Unit).invoke(p1 as Throwable)
            Unit
        }

        1 -> {
            (delegate as (Throwable) -> Unit).invoke(p1 as Throwable)
            Unit
        }

        // wraps the operation supplied by the delegate
        else -> OperationRunner.run((delegate as () -> Operation).invoke(), ExecutionPolicy.DEFAULT)
    }
}
