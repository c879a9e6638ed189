/*
 * Reports an event and its parameters in one of two ways, picked by whether either of two listed
 * packages is installed on the device. When one is installed, `context.dispatchTopShown` is
 * wrapped in a `SideEffect`. Otherwise a timestamped `MetricsEvent` goes to `metricsClient`.
 * Either result is subscribed on `CouponFlows.scheduler`, and any error is only printed.
 */
package app.payment

import android.content.Context
import core.ContextHolder
import dispatchers.CouponFlows
import events.EventParams
import metrics.MetricsClient
import metrics.MetricsEvent
import operators.subscribeOn
import reactive.SideEffect
import subscriptions.subscribe
import utils.isPackageInstalled

class MetricsReporter(
    val app: ContextHolder,
    val metricsClient: MetricsClient,
    val context: Context
) {
    fun report(s: String, e: EventParams) {
        val appScope = app.context

        val result = when {
            // The install check uses `app.context`, but the dispatch uses the injected `context`.
            isPackageInstalled(appScope, "ru.vk.store.qa") ||
                    isPackageInstalled(appScope, "ru.vk.store") -> {
                SideEffect { context.dispatchTopShown(s, e) }
            }
            else -> {
                val event = MetricsEvent(s, e, System.currentTimeMillis())
                // `send` is called here, before the subscription below is set up.
                metricsClient.send(event)
            }
        }

        result.subscribeOn(CouponFlows.scheduler)
            .map { Unit }
            .subscribe(Throwable::printStackTrace)
    }
}
