package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chatlist.ConnectionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect [rememberSyncFinished] launches on each new sync state: once the sync socket is up (its
 * welcome and backlog are in), [finished] turns true and stays so. [continuation] and [arity] are
 * the decompiled suspend lambda's constructor slots.
 */
@Suppress("UNUSED_PARAMETER")
fun SyncStateEffect(state: State<*>, finished: MutableState<Boolean>, continuation: Continuation<*>?, arity: Int): suspend CoroutineScope.() -> Unit = {
    if (state.value == ConnectionState.ONLINE) finished.value = true
}
