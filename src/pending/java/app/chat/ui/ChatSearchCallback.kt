/*
 * With `onSelect` 0 it stores the text as the search query and returns `Unit`. Any other value
 * returns `resolveLinkLabel`'s result, looked up through `cachedPreview`.
 */
package app.chat.ui

import app.chat.viewmodel.ChatViewModel

class ChatSearchCallback(
    val viewModel: ChatViewModel,
    val onSelect: Int,
) : Function1<String, Any?> {
    override fun invoke(text: String): Any? = when (onSelect) {
        0 -> {
            viewModel.searchQuery.value = text
            Unit
        }

        else -> {
            resolveLinkLabel(text, viewModel::cachedPreview, null)
        }

    }
}
