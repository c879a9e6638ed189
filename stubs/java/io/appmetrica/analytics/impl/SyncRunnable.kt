/** AppMetrica internals under obfuscated names its 7.6.0 release does not hold (another release's): pp a surface-sync runnable kind, e0_2 and y1_2 activation steps encoder.ChatPairMapper kinds 9 and 10 run. Plain declarations, not reached here. */
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig

class pp(private val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("AppMetrica internal")
}

abstract class e0_2 {
    companion object {
        @JvmStatic fun a(owner: e0_2?, context: Context?, config: AppMetricaLibraryAdapterConfig?): Unit = throw UnsupportedOperationException("AppMetrica internal")
    }
}

abstract class y1_2 {
    abstract fun b(context: Context?, config: AppMetricaConfig?)
}
