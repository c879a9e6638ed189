/*
 * Runs one of two suspending jobs fixed at construction: saving a bot's edited settings to the
 * server, or searching a chat's messages locally and then on the server. Each public constructor
 * pins variant, and invoke dispatches on it. Outcomes go into the passed-in state holders instead
 * of being returned.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast

import dev.messenger.core.BotInfo
import dev.messenger.core.Message
import dev.messenger.core.UpdateBotRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.chatlist.ApiException
import app.media.MainViewModel
import r2.*

/**
 * Runs one of two tasks chosen by the constructor: saving a bot's settings
 * or searching messages for the current query.
 */
class BotSettingsCoroutine private constructor(
    private val variant: Int,
    private val containerViewModel: MainViewModel,
    private val targetId: Long,
    private val botInfo: BotInfo?,
    private val context: Context?,
    private val callback: Function<*>?,
    private val nlQuery: r2.u0_2,
    private val nlResults: r2.u0_2,
    private val nlLoading: r2.u0_2,
    private val nlConverting: Any,
) {
    // Save variant: botInfo and context are non-null here, which the casts in saveBot need, and a
    // null onDismiss is simply skipped after a successful save.
    constructor(
        containerViewModel: MainViewModel,
        targetId: Long,
        botInfo: BotInfo,
        context: Context,
        onDismiss: (() -> Unit)?,
        nlQuery: r2.u0_2,
        nlResults: r2.u0_2,
        nlLoading: r2.u0_2,
        nlConverting: r2.u0_2,
    ) : this(0, containerViewModel, targetId, botInfo, context, onDismiss, nlQuery, nlResults, nlLoading, nlConverting)

    // Search variant: botInfo and context are null, so saveBot must not be called on an object
    // built this way.
    constructor(
        containerViewModel: MainViewModel,
        targetId: Long,
        onSelect: (Message) -> Unit,
        nlQuery: r2.u0_2,
        nlResults: r2.u0_2,
        nlLoading: r2.u0_2,
        nlConverting: r2.a1_2,
    ) : this(1, containerViewModel, targetId, null, null, onSelect, nlQuery, nlResults, nlLoading, nlConverting)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> saveBot()
            else -> searchMessages()
        }
    }

    suspend fun saveBot() {
        val bot = botInfo as BotInfo
        try {
            try {
                // A null model is sent as an empty string, and every other field is copied from
                // bot unchanged.
                val req = UpdateBotRequest(
                    name = bot.name,
                    systemPrompt = bot.systemPrompt,
                    basePrompt = bot.basePrompt,
                    adminFunctionsPrompt = bot.adminFunctionsPrompt,
                    nlSearchModelId = bot.nlSearchModelId,
                    nlSearchEnabled = bot.nlSearchEnabled,
                    nlSearchOpenRouterModelId = bot.nlSearchOpenRouterModelId,
                    openRouterKey = bot.openRouterKey,
                    model = bot.model ?: "",
                )
                // If updateBot throws ApiException, everything below is skipped: the error message
                // goes to nlLoading and the pending edit for targetId is kept. The outer finally
                // clears nlConverting either way.
                val updated = containerViewModel.app.api.updateBot(targetId, req)
                nlQuery.value = updated
                nlResults.value = updated
                containerViewModel.pendingBotEdits.remove(targetId)
                Toast.makeText(context as Context, "Сохранено", Toast.LENGTH_SHORT).show()
                (callback as (() -> Unit)?)?.invoke()
            } catch (e: ApiException) {
                nlLoading.value = e.message
            }
        } finally {
            (nlConverting as r2.u0_2).value = false
        }
    }

    suspend fun searchMessages() {
        val onSelect = callback as (Message) -> Unit
        // nlQuery must hold a String. After trimming, a query shorter than 2 characters, such as "
        // a ", only empties the results and leaves nlLoading untouched.
        val query = (nlQuery.value as String).trim()
        if (query.length < 2) {
            nlResults.value = emptyList<Message>()
            return
        }
        // delay is cancellable, so a search cancelled within these 250 ms ends before nlLoading is
        // ever set.
        delay(250L)
        nlLoading.value = true
        try {
            val local: List<Message> = withContext(Dispatchers.IO) {
                containerViewModel.searchLocal(targetId, query)
            }
            nlResults.value = local
            (nlConverting as r2.a1_2).i(0)
            // onSelect runs at most once per search: here for the first local hit, or further down
            // for the first merged hit only when local was empty.
            val firstLocal = local.firstOrNull()
            if (firstLocal != null) {
                onSelect(firstLocal)
            }
            val resp = containerViewModel.searchOnServer(query, targetId)
            val remote = resp?.hits?.map { hit -> hit.message } ?: emptyList()
            // Local and server results merged, without duplicate ids.
            val merged = (local + remote).distinctBy { it.id }.sortedWith(MessageComparator(0))
            // Example: local ids 1,2,3 plus remote 2,4 merge to 4 items and replace the list.
            // Remote 2,3 alone merge to 3, so the unsorted local list stays shown.
            if (merged.size != local.size) {
                nlResults.value = merged
            }
            if (local.isEmpty()) {
                val firstMerged = merged.firstOrNull()
                if (firstMerged != null) {
                    onSelect(firstMerged)
                }
            }
        } finally {
            nlLoading.value = false
        }
    }
}
