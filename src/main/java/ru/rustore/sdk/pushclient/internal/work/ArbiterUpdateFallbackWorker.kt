/*
 * Background work that refreshes the arbiter from ArbiterSource.current() through AppComponent,
 * but only when SdkInitChecker accepts the current init state; otherwise it logs a warning and
 * skips the update.
 */
package ru.rustore.sdk.pushclient.internal.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util2.SdkInitChecker
import app.inject.AppComponent
import ja.WorkResult
import ja.WorkStatus
import uc.ArbiterSource

class ArbiterUpdateFallbackWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        AppComponent.arbiterSource
        // The arbiter is only updated once the client SDK has been initialized
        if (SdkInitChecker.isInitialized(AppComponent.initState)) {
            AppComponent.updateArbiter(ArbiterSource.current())
        } else {
            Log.w(
                "VkpnsClientSdk",
                "Client SDK is not initialized, did you call init method in your Application class?"
            )
        }
        // The same result is returned on both branches, so the caller cannot tell from it whether
        // the arbiter was updated.
        return WorkResult(WorkStatus.DEFAULT)
    }
}
