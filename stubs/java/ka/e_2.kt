/** WorkManager's continuation (WorkContinuationImpl) under the obfuscated name ka.e_2; the policy comes as ExistingWorkPolicy's ordinal. */
package ka

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

fun e_2(workManager: WorkManagerImpl, name: String, policy: Int, work: List<WorkRequest>): WorkContinuationImpl =
    WorkContinuationImpl(workManager, name, ExistingWorkPolicy.values()[policy], work)
