package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The image editor's pen colour (its colour state, packed as [Stroke.color] keeps it) as ChatActions
 * kind 5 gives it to a finished stroke; the stroke in progress is drawn with the same state.
 */
fun strokeColor(color: MutableState<*>): Long = color.value as Long

/** [setFlagValue] as ChatActions kind 3 calls it, on the state. */
fun MutableState<Boolean>.setFlagValue(value: Boolean) = setFlagValue(this, value)
