package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * SaveNameAction's save of the name card: [saveDisplayName] (PATCH /me) with the view model's
 * client; the states are the card's, untyped as the action holds them.
 */
@Suppress("UNCHECKED_CAST")
internal fun save(
    scope: CoroutineScope, name: MutableState<*>, error: MutableState<*>, vm: MainViewModel, onSaved: () -> Unit,
    saving: MutableState<*>,
) = saveDisplayName(scope, saving as MutableState<Boolean>, name as MutableState<String>, vm.app.api, onSaved,
    error as MutableState<String?>)
