package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.chatlist.ApiException
import app.media.MainViewModel
import app.theme.LocalAppColors
import app.widgets.formatBalance
import dev.messenger.core.Chat
import dev.messenger.core.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * Names the first commit's ChatBotSheet (the add-member sheet, mode 0, and the tip sheet, mode 1)
 * calls that the tree does not hold, written from its calls. Each lambda class is built there with
 * one kind only, so only that kind is written.
 */

/** The amounts the tip sheet offers as chips: the donation presets MonetizationScreens shares ([presetAmounts]). */
object TipOptions {
    @JvmField val amounts: List<Int> = presetAmounts
}

/** Amounts of apples as the tip sheet shows them (the balance, the send button): [formatBalance]. */
object AmountFormat {
    @JvmStatic fun format(amount: Int): String = amount.formatBalance()
}

/**
 * The tip sheet's "Отправить N": ChatBotSheet builds it as `SendTipAction(scope, loading, repo,
 * chat, ctx, send, amountState, textState)`, the arguments of the first commit's ChatSendTask
 * kind 4 in their order, which sends the donation (ChatActionCoroutine kind 9).
 */
typealias SendTipAction = ChatSendTask

/** Kind 6, the member sheet's name field: the typed text is kept and the last status line goes. */
@Suppress("UNCHECKED_CAST")
class StatePairLambda(private val text: MutableState<*>, private val status: MutableState<*>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        (text as MutableState<Any?>).value = value
        (status as MutableState<Any?>).value = null
    }
}

/** Kind 9, the tip sheet's words to the author: the typed text is kept. */
@Suppress("UNCHECKED_CAST")
class StateLambda(private val state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        (state as MutableState<Any?>).value = value
    }
}

/** Kind 2, an amount chip of the tip sheet: its [amount] becomes the chosen one. */
class IntStateLambda(private val amount: Int, private val state: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.intValue = amount
    }
}

/**
 * Kind 1, the tip sheet's "Пополнить яблочки" when the balance is short: the sheet closes ([first],
 * its send callback, which closes it) and the top-up opens ([second]), as ChatTopUpSheet's
 * "Пополнить баланс" does.
 */
class ActionPairLambda(private val first: () -> Unit, private val second: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}

/** A stored avatar as a URL, under the name ChatBotSheet calls: [MainViewModel.resolveAvatarUrl]. */
fun MainViewModel.Companion.avatarUrl(path: String?): String? = MainViewModel.resolveAvatarUrl(path)

/** The user's avatar under the name ChatBotSheet reads (the wire field is avatarUrl). */
val User.avatar: String? get() = avatarUrl

/**
 * The first commit's add-member sheet (ChatBotSheet, mode 0: "Добавить в группу" or "Добавить бота в
 * канал", the @name, the found user, a bot's "Сделать админом", "Добавить") in a bottom sheet, as the
 * info card's add row (ChatInfoCardLambda variant 0, code 12) asks for it. The sheet draws what its
 * states hold; the name typed is looked up here (GET /users/find, by @name or number, 450 ms after
 * typing stops), a miss goes to its status line. "Добавить" (ActionLambda kind 1) closes it through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddMemberSheet(vm: MainViewModel, chat: Chat, onDismiss: () -> Unit) {
    // addMembersAction shows its toast where the answer resumes it: on the main thread, as BotScreens' save runs.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val ctx = LocalContext.current
    val text = remember { mutableStateOf<Any?>("") }
    val status = remember { mutableStateOf<Any?>(null) }
    val selected = remember { mutableStateOf<Any?>(null) }
    val admin = remember { mutableStateOf<Any?>(false) }
    val adding = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(text.value) {
        selected.value = null
        val query = (text.value as String).trim()
        if (query.isEmpty()) return@LaunchedEffect
        delay(450)
        try {
            selected.value = vm.app.api.findUser(query)
        } catch (e: ApiException) {
            status.value = if (e.errorCode == 404) "Никого не нашли" else e.message
        }
    }
    val colors = LocalAppColors.current
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.surface) {
        ChatBotSheet(chat, colors, scope, vm, ctx, onDismiss, text, status, selected, admin, adding).invoke(this, currentComposer, 0)
    }
}
