/** The pay SDK's installation that ComponentFactory2 creates (the SDK is not served by any registry): a plain declaration; its id comes only from the SDK's installation service, not here. */
package fe

/** The SDK's installation: created once (ComponentFactory2 checks and sets [instance] under [SdkLock]). */
class InstallationSdk(val context: android.content.Context) {
    /** The installation's id, read lazily; only the SDK's installation service gives it. */
    val idSource: Lazy<Any> = lazy { throw UnsupportedOperationException("the pay SDK's installation id runs only with a pay client") }

    companion object {
        @JvmStatic
        var instance: InstallationSdk? = null
    }
}

