package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The new-bot fields' input. Kind 0, the name: while the username still follows the name (sync),
 * it becomes the name in lower-case latin letters, digits and "_", ending in "_bot". Kind 1, the
 * username: typing it stops the following, and the form's error goes away.
 */
@Suppress("UNCHECKED_CAST")
class BotFieldChangeHandler(val field: MutableState<*>, val sync: MutableState<*>, val other: MutableState<*>, val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        (field as MutableState<String>).value = text
        val following = sync as MutableState<Boolean>
        if (kind == 0) {
            if (following.value) {
                val slug = text.lowercase().map { if (it in 'a'..'z' || it in '0'..'9') it else '_' }.joinToString("").trim('_')
                (other as MutableState<String>).value = if (slug.isEmpty()) "" else slug + "_bot"
            }
        } else {
            following.value = false
            (other as MutableState<String?>).value = null
        }
    }
}
