package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on FilterChipsContent's colour swatch [index]: the first commit's ConfigLoadAction kind 0
 * under the name FilterChipsContent calls it by. The swatch is shown as chosen at once and
 * config.ConfigUpdateBlock sends the account's colour (User.color, an index into ColorPalette; 0
 * keeps the avatar's) with PUT /me/look; a refusal is a toast and the earlier choice comes back.
 */
class AccentColorClick(
    private val index: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val selectedState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        ConfigLoadAction(index, context, scope, viewModel, selectedState).invoke()
    }
}
