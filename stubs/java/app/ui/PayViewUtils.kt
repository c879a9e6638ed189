/** The pay SDK's outlined view helpers and row callback type under the package its view holders import (the SDK is not served by any registry). */
package app.ui

typealias ViewUtils = app.payment.ViewUtils

/** The pay client's component, which the sheet's view model imports from here. */
typealias AppComponent = app.payment.AppComponent

/** The pay SDK's click callback a list row keeps; ClickDispatcher2 invokes it with the row's model. */
interface PaymentActionListener : (Any?) -> Any?

/** The pay SDK's click callback an SBP binding row keeps; ClickDispatcher2 invokes it with the row's model. */
interface SbpBindingClickHandler : (Any?) -> Any?
