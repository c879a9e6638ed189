package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.widgets.formatBalance
import dev.messenger.core.Chat
import dev.messenger.core.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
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
