/** Compose ui's SemanticsModifierKt under the obfuscated name q4.p_2: a is Modifier.semantics. */
package q4

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object p_2 {
    /** The same for a Kotlin-typed block (MediaPickerKt's). */
    @JvmName("aFn")
    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        a(modifier, mergeDescendants, properties as wh.e_2)

    @JvmStatic fun a(modifier: Modifier, mergeDescendants: Boolean, properties: wh.e_2): Modifier =
        modifier.semantics(mergeDescendants) { properties(this as SemanticsPropertyReceiver) }
}
