/*
 * Wraps save as a no-argument callback, passing along the captured scope, the name, error and
 * saving states, the view model and onSaved.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.media.AppViewModel

class SaveNameAction(

    val scope: CoroutineScope,

    val nameState: MutableState<*>,

    val errorState: MutableState<*>,

    val viewModel: AppViewModel,

    val onSaved: () -> Unit,

    val savingState: MutableState<*>

) : () -> Unit {

    override fun invoke() = save(scope, nameState, errorState, viewModel, onSaved, savingState)

}
