/** Stand-ins for the push SDK's reactive single internals: only the members the bodies call. */
package reactive

import subscriptions.SubscriptionHandle

/** Receives a single's subscription, value or error. */
interface ResultObserver {
    fun forwardItem(a: SubscriptionHandle?)
    fun onSuccess(a: Any?)
    fun onError(throwable: Throwable?)
}

/** A single whose values pass through an action first. */
class PeekingSource(val action: Any?)

/** A single whose values are mapped. */
class MappingSource(val mapper: Any?)

/** The pay SDK's disposable under the package its sheet callbacks import it from. */
typealias Disposable = core.Disposable

/** A reactive source as the pay SDK's session functions return it: the tree's [MessageRecord]. */
typealias ReactiveSource<T> = MessageRecord
