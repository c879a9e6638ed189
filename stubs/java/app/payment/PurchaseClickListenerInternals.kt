/** Stand-in for the pay SDK's sheet router as its Java listeners hold it (the SDK is not served by any registry): the screens [SubscriptionUpdateClient.Router] opens, over the sheet's [PaymentNavigator]. */
package app.payment

abstract class SbpRouter(@JvmField val navigator: PaymentNavigator) : SubscriptionUpdateClient.Router
