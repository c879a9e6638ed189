/*
 * Editable state of one message block, kept in Compose MutableState fields so that readers
 * recompose when the type, text, entities, segments or progress change. The getters and setters
 * read and write those states directly.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

class MessageDraft(type: String, text: String = "", entities: List<Any?> = emptyList()) {
    /**
     * Ids come from a shared counter that starts at 0 and goes up by one per draft, so drafts
     * created in sequence get distinct ids unless nextSerial is reassigned.
     */
    val id: Long = nextSerial++
    val typeState: MutableState<String> = mutableStateOf(type)
    val fieldValueState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(text))
    val entitiesState: MutableState<List<Any?>> = mutableStateOf(entities)
    /**
     * Starts as two rows, each holding two empty strings.
     */
    val segmentsState: MutableState<List<List<String>>> = mutableStateOf(listOf(listOf("", ""), listOf("", "")))
    val mediaItemState: MutableState<Any?> = mutableStateOf(null)
    val labelState: MutableState<String> = mutableStateOf("")
    val progressState: MutableState<Float?> = mutableStateOf(null)
    val pendingActionState: MutableState<Any?> = mutableStateOf(null)
    val focusRequester: FocusRequester = FocusRequester()
    val activeState: MutableState<Boolean> = mutableStateOf(false)

    fun getEntities(): List<Any?> {
        return entitiesState.value
    }

    fun getFieldValue(): TextFieldValue {
        return fieldValueState.value
    }

    fun getSegments(): List<List<String>> {
        return segmentsState.value
    }

    fun getType(): String {
        return typeState.value
    }

    fun setFieldValue(value: TextFieldValue) {
        fieldValueState.value = value
    }

    // A heading block's field under the names MultiLambda kind 12 reads (HeadingEntityFamily).
    val blockTag: String get() = getType()
    /**
     * Keeps only TextEntity items; nulls and other entity types are dropped.
     */
    val format: List<dev.messenger.core.TextEntity> get() = getEntities().filterIsInstance<dev.messenger.core.TextEntity>()
    fun onValueChange(value: TextFieldValue) = setFieldValue(value)

    fun setSegments(list: List<List<String>>) {
        segmentsState.value = list
    }

    fun setProgress(value: Float?) {
        progressState.value = value
    }

    companion object {
        /**
         * This counter is public and mutable, and every MessageDraft shares it.
         */
        var nextSerial: Long = 0
    }
}
