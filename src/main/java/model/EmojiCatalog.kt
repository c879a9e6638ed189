package model

/** The emoji the picker offers (app.ui.DispatchLambda kind 9): the chat screen's list. */
object EmojiCatalog {
    val emojis: List<String> get() = app.chat.ui.emojis
}
