/** Pay SDK internal app.network.DelegateInvoker reads (the SDK is not served by any registry): a plain declaration; no pay client is created here. */
package policy

import android.content.Context

val Context.routeDataStore: Any get() = throw UnsupportedOperationException("the route store runs only with a pay client")
