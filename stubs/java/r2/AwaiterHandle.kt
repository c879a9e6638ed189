/** The handle Compose's awaiter pool (merged into app.api.ApiClient) returns: a coroutines DisposableHandle. */
package r2

import kotlinx.coroutines.DisposableHandle

typealias d_2 = DisposableHandle

/** Holder of the handle given to an awaiter that was failed at once and needs no removal. */
object c_2 {
    val d: DisposableHandle = DisposableHandle { }

    /** Stand-in: drops a recomposer's debug info from the running set (androidx.lifecycle.p0_2 kind 10, run only by the runtime). */
    fun b(info: Any?) {}
}
