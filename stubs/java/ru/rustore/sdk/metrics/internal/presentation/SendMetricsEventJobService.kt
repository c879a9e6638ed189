/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package ru.rustore.sdk.metrics.internal.presentation

import android.app.job.JobService

abstract class SendMetricsEventJobService : JobService() {
    @JvmField var e: Boolean = false
}
