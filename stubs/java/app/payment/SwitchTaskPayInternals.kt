/** Stand-ins for pay SDK internals that app.network.SwitchTask kinds 7 to 10 reach and the tree's classes don't carry: only the members called. */
package app.payment

import java.util.concurrent.atomic.AtomicReference


/** A public key the SDK keeps under its id. */
data class PublicKey2(val keyId: String, val key: String)

/** One cached value of the purchase flow. */
class CacheHolder {
    val reference = AtomicReference<Any?>()
}

class BrandingHolder {
    var branding: PurchaseBranding? = null
}

/** The purchase flow's caches and branding. */
class PurchaseStore {
    val invoiceCache = CacheHolder()
    val productCache = CacheHolder()
    val purchaseCache = CacheHolder()
    val brandingHolder = BrandingHolder()
}

/** The stored public keys kind 10 reads; the tree's ApiHolder keeps no key store, so none can be read here. */
val ApiHolder.store: PreferencesHolder
    get() = throw UnsupportedOperationException("pay SDK public key store")
