/** The pay SDK's purchase launcher that ServiceFactory builds (the SDK is not served by any registry): a plain declaration. */
package app.di

class PurchaseLauncher(val paymentFlowData: Any)
