package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.Markup

/**
 * The BotUiComponents facade's markup rows as ComposeLambda kind 12 calls them (the caller's composer
 * and change flags): [ReplyMarkupRows]. Kotlin cannot name a file facade, so the caller reaches it
 * without the BotUiComponents qualifier.
 */
@Suppress("UNCHECKED_CAST")
fun showMarkup(markup: Markup, onPick: Function1<*, *>, composer: Composer, changed: Int) =
    ReplyMarkupRows(markup, onPick as (Any?) -> Unit, composer, changed)

/**
 * A media picker's section link, its [text] in the accent colour, tapping runs [onClick]; as
 * ComposeLambda kind 14 calls it (the MediaPickerKt facade, reached without its qualifier).
 */
@Suppress("UNUSED_PARAMETER")
fun showSection(text: String, onClick: Function0<*>, composer: Composer, changed: Int) {
    (sectionCall as ComposableLambda).invoke(text, onClick, composer, 0)
}

private val sectionCall: @Composable (String, Function0<*>) -> Unit = { text, onClick ->
    Text(
        text, Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        color = LocalPalette.current.accentInk, style = TextStyles.label,
    )
}
