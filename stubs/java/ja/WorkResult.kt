/** WorkManager's success result and its empty output data under the made-up names ja.WorkResult and ja.WorkStatus. */
package ja

import androidx.work.Data
import androidx.work.ListenableWorker

typealias WorkResult = ListenableWorker.Result.Success

object WorkStatus {
    val DEFAULT: Data = Data.EMPTY
}
