/*
 * Returns a callback that inserts a MessageDraft with the given text just after index, caret at
 * its start, flags it for focus and puts its id in mutableStateOf.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun appendTextItemAction(
    list: SnapshotStateList<MessageDraft>,
    index: Int,
    mutableStateOf: MutableState<Long?>
): (String) -> Unit = { rest ->
    val parts = MessageDraft("p", rest)
    parts.updateText(TextFieldValue(rest, TextRange(0, 0)))
    parts.requestFocus.value = true
    list.add(index + 1, parts)
    mutableStateOf.value = parts.id
}
