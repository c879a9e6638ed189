/** Stand-in: the RuStore app analytics provider's answer, as CallbackStub kind 2 hands it on (no RuStore app runs here). */
package analytics

/** What the SDK does when the provider takes its analytics event, or refuses it. */
class AnalyticsCallbackHolder(val onSuccess: () -> Unit, val onError: (Throwable) -> Unit)
