/*
 * Adapts one-argument callbacks to MessageDraft by casting the argument to the type that each
 * classId expects; a value of any other type throws at the cast.
 */
package app.chat.ui

import androidx.compose.ui.text.input.TextFieldValue

/** Forwards editor callbacks to [messageDraft]; [classId] selects the action. */
class ValueSetter(val messageDraft: MessageDraft, val classId: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> messageDraft.setText(obj as TextFieldValue)
            1 -> messageDraft.setText(obj as TextFieldValue)
            // A 1500-character string is stored as its first 1000 characters; a shorter string is
            // stored unchanged.
            2 -> messageDraft.query.value = (obj as String).take(1000)
            3 -> messageDraft.entitiesState.value = obj as List<Nothing>
            4 -> messageDraft.setProgress(obj as Float)
            else -> messageDraft.setProgress(obj as Float)
        }
    }
}
