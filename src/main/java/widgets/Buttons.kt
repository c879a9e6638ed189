package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The dialogs' text buttons (app.ui4.DialogActionLambda's "Отмена", "Понятно", "Забыли код?"). */
object Buttons {
    /** TextActionButton(text, onClick, modifier, enabled, destructive), the first commit's [app.widgets.LinkButton]. */
    @JvmStatic
    fun textButton(
        text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, destructive: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) = app.widgets.LinkButton(text, onClick, modifier, enabled, destructive, composer, changed, mask)
}
