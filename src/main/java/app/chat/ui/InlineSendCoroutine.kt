package app.chat.ui

import android.content.Context
import android.widget.Toast
import app.media.MainViewModel
import dev.messenger.core.InlineResult
import dev.messenger.core.InlineResults
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The send of one inline result that CoroutineLaunchAction kind 2 launches on a tap: [result] of
 * [results] for [query] goes to [chatId] (POST /inline/send), then [onSent]; a refusal is toasted on
 * [context], as InlineResultsList's own tap does.
 */
class InlineSendCoroutine(
    val viewModel: MainViewModel,
    val chatId: Long,
    val results: InlineResults,
    val result: InlineResult,
    val query: String,
    val onSent: () -> Unit,
    val context: Context,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.sendInlineResult(chatId, results, result, query)
            onSent()
        } catch (e: Exception) {
            Toast.makeText(context, e.message.orEmpty(), Toast.LENGTH_SHORT).show()
        }
    }
}
