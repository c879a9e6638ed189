@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

/**
 * A list the ChatScreenKt facade holds under this name; MessageDraftCoroutine reads it and uses
 * nothing of it, and no first-commit code fills it, so it stays empty.
 */
val MediaPicker: List<Any?> = emptyList()
