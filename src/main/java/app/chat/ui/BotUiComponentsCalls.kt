package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import dev.messenger.core.Markup

private val replyRowsCall: @Composable (Markup, (Any?) -> Unit) -> Unit = { markup, onPick -> ReplyKeyboard(markup) { onPick(it) } }

/**
 * The BotUiComponents facade's keyboard in the compiled form ComposeSectionLambda kind 3 calls (the
 * caller's composer and change flags): ReplyMarkupRows is [ReplyKeyboard], a tapped button's text
 * going to [onPick]. The call goes through a composable lambda invoked with that composer. (Kotlin
 * cannot name a file facade, so the caller reaches it without the BotUiComponents qualifier.)
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ReplyMarkupRows(markup: Markup, onPick: (Any?) -> Unit, composer: Composer, changed: Int) {
    (replyRowsCall as ComposableLambda).invoke(markup, onPick, composer, 0)
}
