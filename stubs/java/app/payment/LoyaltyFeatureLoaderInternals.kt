/**
 * Plain declarations of the pay SDK's remote-config internals LoyaltyFeatureLoader reads (the SDK is
 * not served by any registry); no pay client is created here, so no config is ever stored.
 */
package app.payment

import java.util.concurrent.atomic.AtomicReference

class CatalogCategoriesDataSource(val sessionManager: ConfigSessionManager)
class ConfigSessionManager(val configStore: ConfigStore)
class CatalogCategoryMapper

/** The last remote config answer, null until one arrives. */
class ConfigStore {
    val state = AtomicReference<RemoteConfigState?>(null)
}

/** A remote config answer: a loaded config ([BitmapSaveCoroutine]) or one of the SDK's result states. */
sealed interface RemoteConfigState

/** A loaded remote config: its flags by name. */
class BitmapSaveCoroutine(val config: Map<String, String>) : RemoteConfigState

/** The SDK's feature flags: the tree's [SdkPayConfig] (one loyalty flag). */
typealias LoyaltyFeatures = SdkPayConfig
