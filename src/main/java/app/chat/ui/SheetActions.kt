package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette
import app.theme.TextStyles

/** ActionButton's arguments as one array (icon, description, label, destructive, onClick). */
private val actionCall: @Composable (Array<Any?>) -> Unit = { args ->
    val icon = args[0] as ImageVector
    val description = args[1] as String?
    val label = args[2] as String?
    val destructive = args[3] as Boolean
    val onClick = args[4] as () -> Any?
    val colors = LocalPalette.current
    val tint = if (destructive) colors.danger else colors.ink
    Column(
        Modifier.widthIn(min = 56.dp).clip(RoundedCornerShape(14.dp)).clickable { onClick() }
            .semantics(mergeDescendants = true) { (description ?: label)?.let { contentDescription = it } }
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, null, Modifier.size(22.dp), tint)
        if (label != null) Text(label, color = tint, style = TextStyles.Caption)
    }
}

/** The buttons of MessageActionsSheet's rows. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object SheetActions {
    /**
     * One action: its icon over its [label], in the danger color when [destructive] (delete,
     * report). Reply and "add sticker pack" pass no label, only a [description]: the default mask
     * leaves the label out there, never the description.
     */
    @JvmStatic fun ActionButton(
        icon: ImageVector, description: String?, label: String?, destructive: Boolean, onClick: wh.a_2,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val click: () -> Any? = { onClick.invoke() }
        (actionCall as ComposableLambda).invoke(arrayOf(icon, description, label, destructive, click), composer, 0)
    }
}
