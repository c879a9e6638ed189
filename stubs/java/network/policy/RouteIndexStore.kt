/** Pay SDK internal app.network.DelegateInvoker reads (the SDK is not served by any registry): a plain declaration. */
package network.policy

import android.content.Context

class RouteIndexStore(val context: Context)
