/** A facade R8 merged static helpers into, under the obfuscated name cd.a_2: u is CallbackToFutureAdapter.getFuture. */
package cd

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object a_2 {
    @JvmStatic fun u(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(resolver)
}
