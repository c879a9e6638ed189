package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

/**
 * Stand-in: the result future older CoroutineWorker kept; work 2.10 keeps none. Reached only by
 * SuspendTask kind 5, which the real library never runs.
 */
val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = throw UnsupportedOperationException("CoroutineWorker keeps no future in work 2.10")
