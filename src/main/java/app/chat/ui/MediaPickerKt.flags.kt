@file:JvmName("MediaPickerKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The flag setter Java callers (ResetStateAction, InvokeAfterResetAction) reach through the
 * MediaPickerKt facade; it is the pending MediaPickerKt.kt's setShown under its compiled name.
 * The facade is multi-file so that file can join it when it comes in.
 */
fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
