/** The pay SDK's outlined view helpers under the package its view holders import (the SDK is not served by any registry). */
package app.ui

typealias ViewUtils = app.payment.ViewUtils
