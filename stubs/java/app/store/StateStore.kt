/** The pay SDK's state store, which app.payment.PaymentStateHolder builds one of (the SDK is not served by any registry): a plain declaration with the constructor called. */
package app.store

class StateStore(val kind: Int)
