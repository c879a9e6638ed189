/** WorkManager's cancel-by-name runnable (CancelWorkRunnable.forName) under the obfuscated name ta.b_2; this WorkManager reschedules on its own, so the flag is not passed on. */
package ta

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.forNameInline

@Suppress("UNUSED_PARAMETER")
fun b_2(workManager: WorkManagerImpl, name: String, allowReschedule: Boolean): Runnable = Runnable { forNameInline(name, workManager) }
