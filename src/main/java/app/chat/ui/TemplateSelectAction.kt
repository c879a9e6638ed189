package app.chat.ui

import androidx.compose.runtime.MutableState

/** A template tile's tap: that template becomes the selected one. */
@Suppress("UNCHECKED_CAST")
class TemplateSelectAction(val id: String, val selected: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        (selected as MutableState<String?>).value = id
    }
}
