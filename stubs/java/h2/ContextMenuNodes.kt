/** Compose foundation's context-menu gesture node internals under the obfuscated package h2 (ReferenceInvoker 26, which only the library runs): plain declarations. */
package h2

import kotlinx.coroutines.CoroutineScope

/** The node (H0 is its coroutine scope). */
abstract class h_2 : o1.k0_2() {
    abstract fun H0(): CoroutineScope
}

/** The menu's open callback at an offset. */
@Suppress("UNUSED_PARAMETER")
class f_2(node: h_2, offset: Long)

/** The open-menu coroutine body. */
@Suppress("UNUSED_PARAMETER")
class g_2(node: h_2, offset: Long, state: i2.f_2, callback: f_2, continuation: Any?, label: Int)
