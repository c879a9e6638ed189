package app.chat.ui

import androidx.compose.runtime.ProduceStateScope
import app.media.MainViewModel
import dev.messenger.core.Chat

/**
 * Loads a value for [chat] from the view model into a produced state.
 *
 * @param loadProvider Whether to check the subscription or to fetch the public messages.
 * @param fetch View model that loads the value.
 * @param chat Chat whose id is passed to the view model.
 */
internal class StateTracker(private val loadProvider: Boolean, private val fetch: MainViewModel, private val chat: Chat,) {
    suspend operator fun invoke(feedArray: ProduceStateScope<Boolean?>) {
        // The state holds the result of one call only, chosen by loadProvider; it is written once,
        // after the call returns.
        feedArray.value = if (loadProvider) fetch.checkSubscription(chat.id) else fetch.fetchPublicMessages(chat.id)
    }
}
