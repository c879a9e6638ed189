/*
 * Saves or deletes a chat's draft, searches a chat's cached messages and consumes a pending-draft
 * signal from the view model, all through the app repository's queries. The secondary constructor
 * captures a chat and text so the object can run as a suspending function on a coroutine scope,
 * which then saves that draft. Search results arrive as database rows and are rebuilt here as
 * Message objects.
 */
package app.media

import androidx.compose.runtime.MutableState
import app.cache.sql.search
import data.Repository as CacheFileHolder
import dev.messenger.core.Message

internal class DraftMessageTask(private val viewModel: MainViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    private var chatId = 0L
    private var text = ""

    /** The draft save ChatDeleteAction kind 3 launches: [saveDraft] of [text] in [chatId]. */
    constructor(viewModel: MainViewModel, chatId: Long, text: String, continuation: Any?, kind: Int) : this(viewModel) {
        this.chatId = chatId
        this.text = text
    }

    /**
     * The scope is not used; the call only saves the captured draft.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveDraft(chatId, text)

    suspend fun saveDraft(chatId: Long, text: String) { // blank → remove the draft row
        val d = viewModel.app.repo.queries
        // Non-blank text is stored with the current wall-clock time in milliseconds.
        if (text.isBlank()) d.deleteDraft(chatId) else d.saveDraft(chatId, text, System.currentTimeMillis())
    }

    suspend fun loadMessages(chatId: Long, q: String): List<Message> {
        val repo = viewModel.app.repo
        // Integer flag columns (deleted, paid, locked) become true for any nonzero value; null
        // media, forward or markup columns stay null, while null entities become an empty list.
        return repo.queries.search(chatId, q).executeAsList().map { row ->
            Message(
                row.id,
                row.chat_id,
                row.seq,
                row.author_id,
                row.client_id,
                row.text,
                row.reply_to,
                row.created_at,
                row.edited_at,
                row.deleted != 0L,
                repo.decodeReactions(row.reactions),
                row.media?.let { CacheFileHolder.parseMedia(it) },
                row.forward?.let { CacheFileHolder.parseForward(it) },
                row.paid != 0L,
                row.locked != 0L,
                row.markup?.let { CacheFileHolder.parseMarkup(it) },
                row.via_bot,
                row.entities?.let { repo.parseList(it) } ?: emptyList(),
            )
        }
    }

    /**
     * If [MainViewModel.pendingDraft] holds this chat, set [draft] to true and clear the
     * pending id, so a later call for the same chat does nothing.
     */
    suspend fun clearPendingCode(chatId: Long, draft: MutableState<Boolean>) {
        val pending = viewModel.pendingDraft.value
        if (pending != null && pending == chatId) {
            draft.value = true
            viewModel.pendingDraft.value = null
        }
    }
}
