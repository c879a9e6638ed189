/** The RuStore client's single-result emitter (its result, connected flag and pending connector) under the obfuscated name app.payment.DispatchLambda kinds 13 and 14 use: a plain declaration. */
package qm

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

abstract class g_2 {
    abstract val d: AtomicBoolean
    abstract val e: AtomicReference<Any?>
    abstract fun b(result: Any?)
}
