/** Compose's SaveableStateHolder under the obfuscated name (package f3). */
package f3

typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * The holder its saver restores from the saved states (app.ui.SwitchFunction kind 18, run only by
 * the runtime's own copy): the runtime's file-private SaveableStateHolderImpl, which has no public
 * counterpart, so a plain declaration.
 */
@Suppress("UNUSED_PARAMETER")
fun e_2(savedStates: Map<*, *>): e_2 = throw UnsupportedOperationException("Compose runtime internal")
