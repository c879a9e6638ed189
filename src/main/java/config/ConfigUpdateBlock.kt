package config

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.LookRequest
import dev.messenger.core.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * The account colour's save that app.chat.ui.ConfigLoadAction kind 0 launches once swatch [color]
 * is shown as chosen (FilterChipsContent, through AccentColorClick): User.color goes to the server
 * with PUT /me/look. A refusal is shown as a toast and the choice goes back to [previous], so the
 * screen does not show a colour the server never took.
 */
class ConfigUpdateBlock(
    private val vm: MainViewModel,
    private val color: Int,
    private val previous: Int,
    private val context: Context,
    private val state: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.app.api.execute("PUT", "/me/look", Json.encodeToString(LookRequest.serializer(), LookRequest(color = color)), User.serializer(), null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            state.value = previous
            Toast.makeText(context, e.message ?: "Ошибка", Toast.LENGTH_SHORT).show()
        }
    }
}
