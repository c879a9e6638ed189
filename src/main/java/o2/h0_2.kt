package o2

import app.chat.ui.TextHighlight
import app.media.MainViewModel

/**
 * The text formatter MessageListItem gives the message row (site 3): a message's text with what the
 * list found in it ([TextHighlight]). The list finds nothing yet (parseMessageText), so the text
 * stays as it is and the row keeps its entities.
 */
class h0_2(val site: Int, @Suppress("unused") private val vm: MainViewModel) : (String, TextHighlight?) -> String {
    override fun invoke(text: String, highlight: TextHighlight?): String = text
}
