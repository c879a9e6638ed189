package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.TextStyles
import dev.messenger.core.ChannelIncome

/*
 * Names MonetizationScreens calls that the tree does not hold, written from its calls: its button,
 * the apple count and the top bar.
 */

/** An amount of apples with its word, as the money screens show it: the tree's [formatAppleCount]. */
fun formatApples(count: Int): String = formatAppleCount(count)

/** The word for this many apples (or anything else), [pluralForm] read from the count. */
fun Int.pluralForm(one: String, few: String, many: String): String = pluralForm(this, one, few, many)

/** The income screen's "Всего": everything the channel has earned ([ChannelIncome.earned]). */
val ChannelIncome.total: Int get() = earned

/** The settings screens' top bar (back, then the title) for the money screens. */
@Composable
fun topBar(title: String, onBack: () -> Unit) = SettingsScreens2.topBar(title, onBack)

/** The money screens' main button on [payGradient]; while [loading] it shows a spinner and takes no taps. */
@Composable
fun GradientButton(text: String, onClick: () -> Unit, enabled: Boolean = true, loading: Boolean = false) {
    Box(
        Modifier.fillMaxWidth().heightIn(min = 50.dp).clip(RoundedCornerShape(16.dp)).background(payGradient)
            .alpha(if (enabled) 1f else 0.6f)
            .clickable(enabled = enabled && !loading, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) CircularProgressIndicator(Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
        else Text(text, color = Color.White, style = TextStyles.labelLarge)
    }
}
