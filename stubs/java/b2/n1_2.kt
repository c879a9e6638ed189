/**
 * foundation's KeyboardActions under its obfuscated name b2.n1_2, made as GroupFormContent makes it:
 * its one given action is the search key's (the field's KeyboardOptions ask for ImeAction.Search),
 * the other is left out by the default mask.
 */
package b2

import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNUSED_PARAMETER")
fun n1_2(onDone: Function1<Any?, Unit>?, onSearch: Function1<Any?, Unit>?, mask: Int): KeyboardActions =
    KeyboardActions(onDone = onDone?.let { action -> { action(this) } }, onSearch = onSearch?.let { action -> { action(this) } })
