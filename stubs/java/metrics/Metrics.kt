/** Stand-in for the pay SDK's metrics client (not served by any registry); its backend can't be had. */
package metrics

import events.EventParams
import reactive.MessageRecord

/** One named analytics event with its parameters and the time it was made. */
class MetricsEvent(val name: String, val params: EventParams, val timeMillis: Long)

/** Sends events to the SDK's metrics backend, which is not here: every send fails. */
class MetricsClient {
    fun send(event: MetricsEvent): MessageRecord =
        reactive.CreateSource(block = { throw UnsupportedOperationException("pay SDK metrics backend: ${event.name}") } as () -> Any?)
}
