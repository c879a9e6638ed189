package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.LookRequest
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * A tap on FilterChipsContent's colour swatch [index]: it becomes the chosen one, and the account's
 * colour (User.color, an index into ColorPalette; 0 keeps the avatar's) goes to the server with
 * PUT /me/look. A failure is shown as a toast and the choice stays on screen.
 */
class AccentColorClick(
    private val index: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val selectedState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedState.value = index
        scope.launch {
            runCatching {
                viewModel.app.api.execute("PUT", "/me/look", Json.encodeToString(LookRequest.serializer(), LookRequest(color = index)), User.serializer(), null)
            }.onFailure { Toast.makeText(context, it.message ?: "Ошибка", Toast.LENGTH_SHORT).show() }
        }
    }
}
