package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.Dimens
import app.theme.TextStyles
import dev.messenger.core.BotAnswer

/**
 * A row of app.ui.LambdaDispatcher2 kind 7's bot answers list ([kind] 0): who answered and when,
 * then each value the answer holds, as the answers table in BotSettingsPane shows it.
 */
class ChatItemRenderer(val kind: Int, val palette: AppColors, val items: List<*>) : (Any?, Any?, Any?, Any?) -> Any? {
    private val row: @Composable (Int) -> Unit = { index ->
        val answer = items[index] as BotAnswer
        Column(Modifier.fillMaxWidth().background(palette.surface).padding(Dimens.sm)) {
            Text("${answer.userName} · ${formatDateTime(answer.at)}", color = palette.ink2, style = TextStyles.caption)
            for ((column, value) in answer.values) Text("$column: $value", color = palette.text, style = TextStyles.body)
        }
    }

    /** As the item lambda composableLambda hands: the item scope, the index, the composer, changed. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        (row as (Int, Composer, Int) -> Unit)(index as Int, composer as Composer, 0)
        return Unit
    }
}

/** What a dialog's effect leaves when it leaves the screen: the three states it filled are cleared and [callback] hears null. */
class StateResetDisposable(
    val callback: (Any?) -> Any?,
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val third: MutableState<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        first.value = null
        second.value = null
        third.value = null
        callback(null)
    }
}

/** The edit dialog's shown flag (`var shown by remember { mutableStateOf(false) }`) as compiled code sets it. */
fun setEditDialogShown(state: MutableState<Any?>, shown: Boolean) {
    state.value = shown
}
