package app.chat.ui

import androidx.compose.runtime.MutableIntState

/** How many times the bot's start button was sent; the chat screen reads it back from [counter]. */
fun setStartCount(counter: MutableIntState, value: Int) {
    counter.intValue = value
}
