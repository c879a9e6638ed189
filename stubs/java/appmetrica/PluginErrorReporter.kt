/**
 * AppMetrica's plugin error reporter steps as encoder.ChatPairMapper kind 8 and
 * app.dispatch2.DispatchRunnable kind 3 call them. In the first commit's AppMetrica release this was io.appmetrica.analytics.impl.O0;
 * in 7.6.0 that name is another class (a location runnable), so this stand-in keeps its own package.
 * A plain declaration, not reached here.
 */
package appmetrica

import io.appmetrica.analytics.plugins.PluginErrorDetails

abstract class O0 {
    companion object {
        @JvmStatic fun a(reporter: O0?, details: PluginErrorDetails?, message: String?): Unit = throw UnsupportedOperationException("AppMetrica internal")

        /** The error-with-identifier step (app.dispatch2.DispatchRunnable kind 3). */
        @JvmStatic fun a(reporter: O0?, identifier: String?, message: String?, details: PluginErrorDetails?): Unit = throw UnsupportedOperationException("AppMetrica internal")
    }
}
