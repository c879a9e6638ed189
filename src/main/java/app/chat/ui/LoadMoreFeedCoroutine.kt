/*
 * Suspending helpers for the feed screen that call MainViewModel and report progress through
 * Compose state holders. loadMoreFeedPage pages backwards from the last loaded item and appends
 * the results. loadFeedSourceMessage submits a new feed source and stores any API error message.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chatlist.ApiException
import app.media.MainViewModel
import dev.messenger.core.FeedItem

suspend fun loadMoreFeedPage(
    hasMore: Boolean,
    presenter: MainViewModel,
    items: MutableState<List<FeedItem>?>,
    feedFromChannels: State<Boolean>,
    loadingMore: MutableState<Boolean>,
    reachedEnd: MutableState<Boolean>,
) {
    val current = items.value
    // The function does nothing unless a full page is already shown: for example, 29 loaded items
    // means no request is made.
    if (!hasMore || !feedFromChannels.value || loadingMore.value || reachedEnd.value ||
        current == null || current.size < 30
    ) {
        return
    }
    // This is set before the suspending call, so a second trigger during the load returns at the
    // loadingMore check.
    loadingMore.value = true
    val beforeId = current.last().message.id
    val more = presenter.loadFeedBefore(beforeId).orEmpty()
    // A null or empty page marks the end, so later calls return early.
    if (more.isEmpty()) {
        reachedEnd.value = true
    } else {
        items.value = current + more
    }
    loadingMore.value = false
}

suspend fun loadFeedSourceMessage(
    presenter: MainViewModel,
    safeMode: Boolean,
    feedSource: MutableState<String>,
    feedTitle: MutableState<String>,
    feedDescription: MutableState<String>,
    feedError: MutableState<String?>,
    feedSaving: MutableState<Boolean>,
) {
    try {
        presenter.addFeedSource(feedSource.value, feedTitle.value, safeMode, feedDescription.value)
    } catch (err: ApiException) {
        feedError.value = err.message
    } finally {
        // feedSaving is cleared on both success and failure. Exceptions other than ApiException
        // still propagate after this runs.
        feedSaving.value = false
    }
}
