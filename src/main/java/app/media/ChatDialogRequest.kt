package app.media

/**
 * A dialog the chat screen is asked to open over [chatId] (MainViewModel.dialogRequest): [kind]
 * picks the dialog, [text] prefills it, [messageId] is the message it concerns.
 */
data class ChatDialogRequest(val kind: Int, val chatId: Long, val text: String?, val messageId: Long?)
