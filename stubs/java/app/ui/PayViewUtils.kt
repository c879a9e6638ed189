/** The pay SDK's outlined view helpers and row callback type under the package its view holders import (the SDK is not served by any registry). */
package app.ui

typealias ViewUtils = app.payment.ViewUtils

/** The pay client's component, which the sheet's view model imports from here. */
typealias AppComponent = app.payment.AppComponent

/** The pay SDK's click callback a list row keeps (its holders store it and call none of its members). */
interface PaymentActionListener

/** The pay SDK's click callback an SBP binding row keeps (its holder stores it and calls none of its members). */
interface SbpBindingClickHandler
