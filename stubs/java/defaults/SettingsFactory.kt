/** The VK push SDK's default settings, which factories.ServiceFactory kind 0 hands its settings client (the SDK is not served by any registry): a plain declaration. Nothing starts the SDK here, so there are none. */
package defaults

object SettingsFactory {
    fun create(): Any? = null
}
