package app.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.media.MainViewModel
import app.theme.LocalPalette
import dev.messenger.core.Message

/**
 * The state a row's "Пожаловаться" puts its message in (renderMessageRow's deleteAction, MessageListItem's
 * onDelete). While it holds one, the first commit's [ComplaintSheet] is shown over the chat in a bottom
 * sheet; a reason's row closes it and sends the report. The send runs in the view model's scope, which
 * outlives the sheet and the chat.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberComplaintTarget(vm: MainViewModel, chatId: Long): MutableState<Any?> {
    val target = remember { mutableStateOf<Any?>(null) }
    val message = target.value as? Message ?: return target
    val colors = LocalPalette.current
    val context = LocalContext.current
    // The sheet is a window of its own: a back that reaches the activity closes it, ahead of mainContent's BackHandler (which leaves the chat).
    BackHandler { target.value = null }
    val dismiss = object : wh.a_2 {
        override fun invoke(): Any? {
            target.value = null
            return null
        }
    }
    ModalBottomSheet(onDismissRequest = { target.value = null }, containerColor = colors.surface) {
        ComplaintSheet(message.id, colors, dismiss, vm.viewModelScope, vm, chatId, context)(this, currentComposer, 0)
    }
    return target
}
