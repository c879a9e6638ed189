/**
 * The VK push SDK's HTTP clients, session module and preference files, which factories.ServiceFactory
 * reads (the SDK is not served by any registry): plain declarations with the members called.
 * Nothing starts the SDK here, so every entry stays empty.
 */
package factories

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import log.TagLogger

/** The JSON and form HTTP clients, built once from the shared headers. */
object LazyHttpClients {
    val jsonRequestHeaders: Lazy<Any?> = lazy { null }
    val jsonHttpClient: Lazy<Any?> = lazy { null }
    val formHttpClient: Lazy<Any?> = lazy { null }
}

object SessionModule {
    val logger: TagLogger = TagLogger("VkpnsClientSdk", 1)
}

/** The SDK's preference files, as delegates over the application context; [delegatedProperties] are their properties. */
object CouponUiModel {
    val settingsPreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val callbackPreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val subscriptionPreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val storagePreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val storageExtraPreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val installationPreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val installationExtraPreferences: ReadOnlyProperty<Context, Any?> = ReadOnlyProperty { _, _ -> null }
    val delegatedProperties: Array<KProperty<*>> = emptyArray()
}
