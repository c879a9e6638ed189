/*
 * Fills a produceState value with one of two loads chosen by n. A nonzero n stores the balance
 * from vm.fetchMyWallet(), or null when that call returns null. A zero n stores the cache size.
 */
package app.chat.ui

import androidx.compose.runtime.ProduceStateScope
import app.media.CacheTask
import dev.messenger.app.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletBalanceLoader(val vm: AppViewModel, val n: Int) : suspend (ProduceStateScope<Any?>) -> Unit {
    /** As decompiled Kotlin builds a suspend lambda: its captures, then no completion yet. */
    constructor(vm: AppViewModel, completion: kotlin.coroutines.Continuation<*>?, n: Int) : this(vm, n)

    override suspend fun invoke(out: ProduceStateScope<Any?>) {
        if (this.n != 0) {
            out.value = this.vm.fetchMyWallet()?.balance
        } else {
            // The size is computed on the IO dispatcher, and the coroutine resumes with the result
            // before assigning it.
            out.value = withContext(Dispatchers.IO) { CacheTask(vm).cacheSize() }
        }
    }
}
