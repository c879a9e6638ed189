/*
 * Wraps BoostSection.search as a no-argument action that can be invoked repeatedly.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.app.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ContactsSearchAction(val scope: CoroutineScope, val query: MutableState<String>, val searching: MutableState<Boolean>, val result: MutableState<List<Contact>>, val loadFailed: MutableState<Boolean>, val loading: MutableState<Boolean>, val vm: AppViewModel, val n: Int) : () -> Unit {
    override fun invoke() {
        // The arguments are reordered from the constructor's order: the view model goes second,
        // right after the coroutine scope.
        BoostSection.search(this.scope, this.vm, this.query, this.searching, this.result, this.loadFailed, this.loading)
    }
}
