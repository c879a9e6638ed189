/*
 * Runs as a suspending block that writes one view-model result into a Compose MutableState, picked
 * by classId. The primary constructor passes values 0 to 4 through. The three-argument secondary
 * constructor fixes classId at 5: it refreshes the wallet on the IO dispatcher, clears isLoading,
 * then increments a counter held in state.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.core.Wallet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.MainViewModel

/** Loads data from [viewModel] into [state]; [classId] selects what is loaded. */
class StateLoadCoroutine(
    val viewModel: MainViewModel,
    val state: MutableState<Any?>,
    val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Null unless the secondary constructor sets it; only the else branch reads it.
     */
    var isLoading: MutableState<Boolean>? = null

    constructor(
        viewModel: MainViewModel,
        isLoading: MutableState<Boolean>,
        counter: MutableState<Any?>,
    ) : this(viewModel, counter, 5) {
        this.isLoading = isLoading
    }

    // FlagToggleRunnable's (Java) call of the constructor above, with the completion it leaves null.
    constructor(viewModel: MainViewModel, isLoading: MutableState<Boolean>, counter: MutableState<Any?>, completion: Continuation<*>?) :
        this(viewModel, isLoading, counter)

    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> state.value = viewModel.loadItems()
            // A null result is stored as an empty list, so readers never see null from this case.
            1 -> state.value = viewModel.loadItemsOrNull() ?: emptyList<Any>()
            2 -> {
                val wallet: Wallet? = viewModel.loadWallet()
                // Stores null when loadWallet returns no wallet; case 3 behaves identically.
                state.value = wallet?.balance
            }
            3 -> {
                val wallet: Wallet? = viewModel.loadWallet()
                state.value = wallet?.balance
            }
            4 -> {
                val wallet: Wallet? = viewModel.loadWallet()
                state.value = wallet
            }
            else -> {
                // withContext suspends until refreshWallet finishes, so the two writes below
                // happen only after the refresh, back on the caller's context.
                withContext(Dispatchers.IO) { viewModel.refreshWallet() }
                // This branch needs isLoading, which only the secondary constructor supplies; the
                // counter below must hold a Number, so 3 becomes 4.
                isLoading!!.value = false
                // Bumps the counter so observers reload.
                state.value = (state.value as Number).toInt() + 1
            }
        }
    }
}
