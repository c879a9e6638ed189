/*
 * Draws a subscription sheet for a paid chat inside a column. It shows a star, a title, a status
 * line that depends on isSubscribed, the monthly price taken from subPrice, and the current
 * balance. When a known balance is below the price, it offers a top-up button that runs both click
 * callbacks; otherwise it shows a subscribe or renew button backed by SubscribeAction. The column
 * opened on p2 is closed with p2.p(true), and each button branch is bracketed by its own b0 key
 * and p(false).
 */
package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.actions.SubscribeAction
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.TitledList
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope
import r2.*
import t4.a

class SubscriptionSheet(
    val styles: AppColors,
    val isSubscribed: Boolean,
    val chat: Chat,
    val sessionStore: CoroutineScope,
    val navigator: MainViewModel,
    val context: Context,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val balance: MutableState<Int?>,
    val autoRenew: MutableState<Boolean>,
) : Function3<u1.x_2, r2.e0_2, Int, Unit> {
    override fun invoke(
        p1: u1.x_2,
        p2: r2.e0_2,
        p3: Int
    ) {
        val chat = this.chat
        val priceStars = chat.subPrice
        // This is the same skip test as in the other rows. When bits 0 and 4 of p3 equal 0b10000,
        // nothing is drawn and p2.V() runs instead.
        if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
            val modifier = i3.n_2.b
            val padding = Dimens.sheetPadding
            val columnModifier = u1.b_2.A(u1.b_2.y(u1.b_2.s(modifier), padding, 0f, 2), 0f, 0f, 0f, padding, 7)
            val measurePolicy = u1.u_2.a(u1.h_2.g(Dimens.itemSpacing), i3.b_2.p, p2, 48)
            val compoundKeyHash = p2.T.hashCode()
            val localMap = p2.l()
            val materialized = i3.a_2.c(columnModifier, p2)
            // Узел колонки создаётся при вставке или переиспользуется, затем получает политику, локали и модификатор.
            p2.f0()
            if (p2.S) {
                p2.k(i4.g_2.b)
            } else {
                p2.p0()
            }
            r2.f_2.H(measurePolicy, p2, i4.g_2.f)
            r2.f_2.H(localMap, p2, i4.g_2.e)
            r2.f_2.H(compoundKeyHash, p2, i4.g_2.g)
            r2.f_2.D(p2, i4.g_2.h)
            r2.f_2.H(materialized, p2, i4.g_2.d)
            o2.r3_2.b("⭐", null, 0L, j.a_2.v(48), 0L, null, 0L, 0, false, 0, 0, null, p2, 24582, 0, 262126)
            o2.r3_2.b("Платная подписка", null, styles.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, p2, 6, 0, 131066)
            val str = if (isSubscribed) {
                // For subscribers the text uses the paid-until date from formatRelativeDate. The
                // date is lowercased so it fits in the middle of the sentence.
                val str3 = formatRelativeDate(chat.paidUntil).lowercase()
                "Оплачено до " + str3 + ". Можно продлить ещё на месяц."
            } else {
                "Все платные посты «" + chat.title + "» на 30 дней. Яблочки получит автор, а канал — рейтинг."
            }
            val style = TextStyles.body
            o2.r3_2.b(str, null, styles.textSecondary, 0L, 0L, e5.k(3), 0L, 0, false, 0, 0, style, p2, 0, 0, 130042)
            val priceStyle = t4.p0_2.a(TextStyles.headline, 0L, j.a_2.v(30), null, null, null, 0L, null, 0L, null, 16777213)
            o2.r3_2.b(formatNumber(priceStars) + " в месяц", null, styles.accent, 0L, 0L, null, 0L, 0, false, 0, 0, priceStyle, p2, 0, 0, 131066)
            // An unknown balance counts as 0 here. The colour and branch checks below also require
            // a non-null balance, so a null balance still shows the subscribe button and an
            // ellipsis. For example, with a price of 50, a balance of 30 gives the error colour
            // and the top-up button, while a balance of 50 gives the subscribe button.
            val canPay = (balance.value ?: 0) >= priceStars
            val boxedBalance = balance.value
            val num = if (boxedBalance == null) null else formatNumber(boxedBalance)
            val str3 = "На балансе: " + (num ?: "…")
            val style2 = TextStyles.label
            val balanceColor = if (!canPay && balance.value != null) styles.error else styles.textMuted
            o2.r3_2.b(str3, null, balanceColor, 0L, 0L, null, 0L, 0, false, 0, 0, style2, p2, 0, 0, 131066)
            val empty = r2.k.a
            if (!canPay && balance.value != null) {
                // Each branch opens with its own b0 key and ends with p2.p(false), before the
                // column's final p2.p(true).
                p2.b0(1640990058)
                // The top-up lambda is rebuilt when p2.f reports a change in either callback, or
                // when nothing has been stored yet.
                val z = p2.f(onPrimaryClick) or p2.f(onSecondaryClick)
                var onTopUp = p2.P()
                if (z || onTopUp === empty) {
                    onTopUp = { ->
                        onPrimaryClick.invoke()
                        onSecondaryClick.invoke()
                    }
                    p2.m0(onTopUp)
                }
                TitledList("Пополнить яблочки", onTopUp as () -> Unit, u1.u1_2.d(modifier, 1.0f), false, false, null, p2, 390, 56)
                p2.p(false)
            } else {
                p2.b0(1640978235)
                // The button reads Renew for a current subscriber and Subscribe otherwise.
                val str4 = if (isSubscribed) "Продлить" else "Оформить"
                // SubscribeAction is rebuilt when the scope, view model, chat, context or primary
                // callback changes. autoRenew is captured as the state object itself, so a change
                // in its value does not trigger a rebuild.
                val z4 = p2.h(sessionStore) or p2.h(navigator) or p2.h(chat) or p2.h(context) or p2.f(onPrimaryClick)
                var onSubscribe = p2.P()
                if (z4 || onSubscribe === empty) {
                    onSubscribe = SubscribeAction(sessionStore, autoRenew, navigator, chat, context, onPrimaryClick, 6)
                    p2.m0(onSubscribe)
                }
                TitledList(str4, onSubscribe as () -> Unit, u1.u1_2.d(modifier, 1.0f), false, autoRenew.value, null, p2, 384, 40)
                p2.p(false)
            }
            p2.p(true)
        }
        else {
            p2.V()
        }
    }
}
