package app.ui.content

/** app.ui3.ScreenLambda kind 3 names the chat list's row content (chats, own id, onSelect, view model) so. */
typealias ListItemContent = app.chat.ui.ChatListItemContent
