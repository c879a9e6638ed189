/*
 * Bundles three unrelated suspend actions into one function object that takes a CoroutineScope,
 * chosen by the variant each secondary constructor fixes. Variant 0 loads bot info into two
 * states, or shows a toast and runs a callback on failure. Variant 1 may raise a numeric limit and
 * refresh a flag. Variant 2 checks a posting allowance from typed hours, then reloads channel
 * income and closes edit mode. Each constructor sets only the lateinit fields its own branch
 * reads.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.media.MainViewModel
import dev.messenger.core.BotInfo
import dev.messenger.core.ChannelIncome
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so a variant number can only be paired with the fields its
 * branch needs through the secondary constructors.
 */
class ChannelActionCoroutine private constructor(
    // Selects which of the three effects invoke runs; each secondary constructor sets its own state.
    val variant: Int,
    val viewModel: MainViewModel,
    val chatId: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stays unset unless a constructor for variant 0 or 2 assigns it. Reading it from a branch
     * whose constructor left it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var botState: MutableState<BotInfo?>
    private lateinit var botInfoState: MutableState<BotInfo?>
    private lateinit var callback: () -> Unit
    private lateinit var activeState: State<Boolean>
    private lateinit var flagState: MutableState<Boolean>
    private lateinit var chatState: MutableState<List<*>>
    private lateinit var limitState: MutableLongState
    private lateinit var textState: MutableState<String>
    private lateinit var incomeState: MutableState<ChannelIncome?>
    private lateinit var editingState: MutableState<Boolean>

    /**
     * Builds variant 2. The continuation argument is accepted but never stored or read.
     */
    constructor(
        viewModel: MainViewModel,
        chatId: Long,
        context: Context,
        textState: MutableState<String>,
        incomeState: MutableState<ChannelIncome?>,
        editingState: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(2, viewModel, chatId) {
        this.context = context
        this.textState = textState
        this.incomeState = incomeState
        this.editingState = editingState
    }

    /**
     * Builds variant 0, the bot lookup.
     */
    constructor(
        viewModel: MainViewModel,
        chatId: Long,
        botState: MutableState<BotInfo?>,
        botInfoState: MutableState<BotInfo?>,
        context: Context,
        callback: () -> Unit,
    ) : this(0, viewModel, chatId) {
        this.botState = botState
        this.botInfoState = botInfoState
        this.context = context
        this.callback = callback
    }

    /**
     * Builds variant 1, the limit and flag refresh.
     */
    constructor(
        viewModel: MainViewModel,
        chatId: Long,
        activeState: State<Boolean>,
        flagState: MutableState<Boolean>,
        chatState: MutableState<List<*>>,
        limitState: MutableLongState,
    ) : this(1, viewModel, chatId) {
        this.activeState = activeState
        this.flagState = flagState
        this.chatState = chatState
        this.limitState = limitState
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Both states receive the same fetched object on success.
                val result = runCatching { viewModel.client.get().getBot(chatId) }
                result.onSuccess { info ->
                    botState.value = info
                    botInfoState.value = info
                }
                // runCatching also catches coroutine cancellation, so it is rethrown here before
                // any toast. Without this, a cancelled scope would be treated as a load error.
                result.exceptionOrNull()?.let { t ->
                    if (t is CancellationException) throw t
                    Toast.makeText(context, t.message, Toast.LENGTH_LONG)
                        .show()
                    // Runs only on failure, after the error toast.
                    callback()
                }
            }

            1 -> {
                // Does nothing unless activeState and flagState are both true and the list is
                // non-empty.
                if (!activeState.value || !flagState.value || chatState.value.isEmpty()) return
                // Grows the limit by 60 once the list reaches it. For example, a limit of 60 with
                // 60 items becomes 120, and with 59 items it stays 60.
                if (chatState.value.size >= limitState.longValue) {
                    limitState.longValue = limitState.longValue + 60L
                }
                flagState.value = viewModel.checkFlag(chatId)
            }

            else -> {
                // Text that is not an integer, such as "" or "abc", counts as 0 hours, while "12"
                // gives 12.
                val hours = textState.value.toIntOrNull() ?: 0
                // When posting is refused, edit mode closes without fetching income or showing a
                // toast.
                if (!viewModel.canPost(chatId, hours)) {
                    editingState.value = false
                    return
                }
                // Income is reloaded from the view model rather than computed locally, and the
                // result replaces the state even if it is null.
                val income = viewModel.fetchChatIncome(chatId)
                incomeState.value = income
                Toast.makeText(context, "Сохранено", Toast.LENGTH_SHORT)
                    .show()
                editingState.value = false
            }
        }
    }
}
