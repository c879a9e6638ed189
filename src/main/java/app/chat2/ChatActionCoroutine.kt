package app.chat2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.chat3.ChatActionsCoroutine
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.UpdateBotRequest
import dev.messenger.core.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.PhoneNumbers

/**
 * The coroutine bodies the chat screens launch, one per kind (the tree's callers pass it last; the
 * bot constructor passes none). Only the kinds a caller in the tree makes are written. The bodies
 * are not in the tree, so each is worked out from the states its caller's caller hands over
 * (where the first commit shows that call under another name) or from its arguments alone (bot
 * save and kind 8 are such guesses):
 * - 5, InputFilterAction: the check of a complete sign-in code.
 * - [KIND_SAVE_BOT], ChatSendTask kind 0: saves the bot's settings.
 * - 8, ChatSendTask kind 2: sends the text to the chat's bot (the first commit's
 *   ChatActionsCoroutine.sendToBot takes chat, text and context in the same order).
 * - 9, ChatSendTask kind 4: a donation to the chat (ChatBotSheet's SendTipAction passes these states).
 * - 11, ChatSendTask kind 5: saves the profile form (SettingsScreens2's saveProfile passes these states).
 * The slots keep the caller's order; each body casts them back.
 */
class ChatActionCoroutine private constructor(
    val kind: Int,
    val viewModel: MainViewModel,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 5. [verified] is the phone the code went to (the code step passes its phone state, its
     * ten digits after "+7", there); a new account goes on to [onLoginSuccess]; a refused code is
     * cleared for the next try with the server's text in [input]; [requesting] is released in
     * every case.
     */
    constructor(
        viewModel: MainViewModel,
        enteredCode: String,
        onLoginSuccess: () -> Unit,
        verified: MutableState<String>,
        input: MutableState<String?>,
        digits: MutableState<String>,
        requesting: MutableState<Boolean>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, enteredCode, onLoginSuccess, verified, input, digits, requesting, completion)

    /**
     * Saves [botInfo] as the bot's settings (ChatSendTask kind 0, which has already set [saving]):
     * the saved bot goes to [bot], a refusal's text to [error], "Сохранено" is shown on [context],
     * and [saving] is released in every case.
     */
    constructor(
        viewModel: MainViewModel,
        botInfo: BotInfo,
        bot: MutableState<BotInfo?>,
        error: MutableState<String?>,
        context: Context,
        saving: MutableState<Boolean>,
        completion: Continuation<*>?,
    ) : this(KIND_SAVE_BOT, viewModel, botInfo, bot, error, context, saving, null, completion)

    /**
     * Kind 8: sends [text] to [chat]'s bot through the first commit's
     * ChatActionsCoroutine.sendToBot, which toasts the outcome on [context]; once sent, the typed
     * text ([typed]) empties and the sheet ([open]) closes; [busy] is released in every case.
     */
    constructor(
        viewModel: MainViewModel,
        chat: Chat,
        text: String,
        context: Context,
        typed: MutableState<String>,
        open: MutableState<Boolean>,
        busy: MutableState<Boolean>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, chat, text, context, typed, open, busy, completion)

    /**
     * Kind 9: the tip sheet's "Отправить N" (ChatBotSheet mode 1 calls `SendTipAction(scope,
     * loading, repo, chat, ctx, send, amountState, textState)` in ChatSendTask kind 4's order):
     * [amount] apples and the words to the author ([comment], null before anything is typed) go
     * to [chat] as MonetizationScreens' donation does ([MainViewModel.donateToChannel], which
     * shows the outcome on [context]); then [busy] is released and the sheet's [onDone] runs.
     */
    constructor(
        viewModel: MainViewModel,
        chat: Chat,
        context: Context,
        onDone: () -> Unit,
        amount: MutableIntState,
        comment: MutableState<String?>,
        busy: MutableState<Boolean>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, chat, context, onDone, amount, comment, busy, completion)

    /**
     * Kind 11: saves the profile form (PATCH /me). The first commit's profile screen
     * (SettingsScreens2, pending) calls `saveProfile(scope, saving, user, vm, name, username,
     * saved, error)` in ChatSendTask kind 5's order, so the states are its: a field goes out only
     * when it is not blank and differs from the stored [user] (its "changed" rule); the saved user
     * is stored locally, which resets the form's fields to it, and [saved] is set; a refusal's
     * text goes to [error]; [saving] is released in every case.
     */
    constructor(
        user: User?,
        viewModel: MainViewModel,
        name: MutableState<String>,
        username: MutableState<String>,
        saved: MutableState<Boolean>,
        error: MutableState<String?>,
        saving: MutableState<Boolean>,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, user, name, username, saved, error, saving, completion)

    /**
     * [KIND_CREATE_GROUP]: ProfileSaveAction kind 0's "create" (the name is not blank and [loading]
     * is set): a group named [name] with the [members] chosen goes up as the new-group pane makes
     * it ([MainViewModel.createGroup], a refusal's text into [error]), and the new chat's id goes
     * to [onCreated] (NewGroupPane opens it); [loading] is released in every case.
     */
    constructor(
        onCreated: (Long) -> Unit,
        viewModel: MainViewModel,
        members: List<Long>,
        name: MutableState<String>,
        error: MutableState<String?>,
        loading: MutableState<Boolean>,
        completion: Continuation<*>?,
    ) : this(KIND_CREATE_GROUP, viewModel, onCreated, members, name, error, loading, null, completion)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            KIND_CREATE_GROUP -> {
                val loading = fifth as MutableState<Boolean>
                try {
                    viewModel.createGroup((third as MutableState<String>).value.trim(), (second as List<Long>).toList(), fourth as MutableState<String?>)
                        ?.let { (first as (Long) -> Unit)(it.id) }
                } finally {
                    loading.value = false
                }
            }
            KIND_SAVE_BOT -> {
                val bot = first as BotInfo
                val saving = fifth as MutableState<Boolean>
                try {
                    val request = UpdateBotRequest(bot.name, bot.description, bot.about, bot.commands, bot.mode, bot.enabled, bot.scenario, bot.group, bot.appUrl)
                    (second as MutableState<BotInfo?>).value = viewModel.app.api.updateBot(bot.userId, request)
                    Toast.makeText(fourth as Context, "Сохранено", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    (third as MutableState<String?>).value = e.message ?: "Ошибка"
                } finally {
                    saving.value = false
                }
            }
            8 -> {
                val busy = sixth as MutableState<Boolean>
                try {
                    ChatActionsCoroutine().sendToBot(viewModel, (first as Chat).id, second as String, third as Context) {
                        (fourth as MutableState<String>).value = ""
                        (fifth as MutableState<Boolean>).value = false
                    }
                } finally {
                    busy.value = false
                }
            }
            9 -> {
                val comment = (fifth as MutableState<String?>).value ?: ""
                viewModel.donateToChannel(second as Context, (first as Chat).id, (fourth as MutableIntState).intValue, comment)
                (sixth as MutableState<Boolean>).value = false
                (third as () -> Unit)()
            }
            11 -> {
                val user = first as User?
                val name = (second as MutableState<String>).value
                val username = (third as MutableState<String>).value
                val error = fifth as MutableState<String?>
                try {
                    error.value = null
                    val saved = viewModel.app.api.updateProfile(
                        name.takeIf { it.isNotBlank() && it != user?.name }?.trim(),
                        username.takeIf { it.isNotBlank() && it != user?.username }?.trim()?.removePrefix("@"),
                    )
                    withContext(Dispatchers.IO) { viewModel.app.repo.upsertUsers(listOf(saved)) }
                    (fourth as MutableState<Boolean>).value = true
                } catch (e: Exception) {
                    error.value = e.message ?: "Ошибка"
                } finally {
                    (sixth as MutableState<Boolean>).value = false
                }
            }
            else -> {
                val verified = third as MutableState<String>
                val input = fourth as MutableState<String?>
                val digits = fifth as MutableState<String>
                val requesting = sixth as MutableState<Boolean>
                try {
                    val phone = PhoneNumbers.normalize("+7" + verified.value) ?: verified.value
                    if (viewModel.verifyAuthCode(phone, first as String).isNew) (second as () -> Unit)()
                } catch (e: Exception) {
                    digits.value = ""
                    input.value = e.message ?: "Ошибка"
                } finally {
                    requesting.value = false
                }
            }
        }
    }

    companion object {
        /** The bot constructor passes no kind; the tree does not say its number. */
        const val KIND_SAVE_BOT = -1

        /** ProfileSaveAction kind 0 passes no kind either. */
        const val KIND_CREATE_GROUP = -2
    }
}
