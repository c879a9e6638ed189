/** Compose text's emoji-load state (l_2 an immutable state, h_2 the init callback that sets a mutable one), internal to compose-ui-text: plain declarations. */
package b5

import androidx.compose.runtime.State

class l_2(override val value: Any?) : State<Any?>

class h_2(@JvmField val state: Any?, @JvmField val owner: Any?)
