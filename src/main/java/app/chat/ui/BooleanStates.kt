package app.chat.ui

import androidx.compose.runtime.MutableState

/** A flag state's value, as [readFlag] reads it, for states the sheets hold untyped. */
object BooleanStates {
    @Suppress("UNCHECKED_CAST")
    fun read(state: MutableState<*>): Boolean = readFlag(state as MutableState<Boolean>)
}
