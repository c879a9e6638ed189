package app.ui

import androidx.compose.runtime.MutableState
import app.chat.ui.MessageDraft
import app.chat.ui.localUri
import app.media.MainViewModel

/*
 * The names LambdaDispatcher2 gives parts the tree holds under others: the bot answers' header is
 * BotScreenLambda kind 3, the outbox is the view model's services' messages, an article block's
 * picked Uri is its localUri.
 */

typealias BotAnswersHeader = BotScreenLambda

val MainViewModel.container: MainViewModel.Services get() = services

fun MainViewModel.Services.messageRepository() = messages()

val MessageDraft.selectedUri: MutableState<Any?> get() = localUri

/** A lazy list's key at an index of [items] ([kind] 7, LambdaDispatcher2 kind 7): [key] of that item. */
class ItemKeyProvider(val kind: Int, val key: (Any?) -> Any?, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}
