/** The pay SDK's outlined view helpers and row callback type under the package its view holders import (the SDK is not served by any registry). */
package app.ui

typealias ViewUtils = app.payment.ViewUtils

/** The pay SDK's click callback a list row keeps (its holders store it and call none of its members). */
interface PaymentActionListener
