/** A Material3 tooltip's dismiss body (a suspend lambda Material3 keeps internal) under the obfuscated name gb.e_2: a plain declaration, built only by Material3's own bodies. */
package gb

import kotlin.coroutines.Continuation

class e_2(val tooltip: Any?, val continuation: Continuation<*>?, val kind: Int)
