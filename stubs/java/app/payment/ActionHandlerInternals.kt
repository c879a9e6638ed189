/**
 * The pay SDK's client implementation as ActionHandler reads it (the SDK is not served by any
 * registry): plain declarations with the members called. No pay client is created here.
 */
package app.payment

import android.app.Dialog

class RuStorePayClientImpl(val loader: Loader, val params: Any?, val jalleRix: JalleRixManager) {
    /** Loads the client's state for its params. */
    interface Loader {
        fun load(params: Any?): Any?
    }

    /** The pay sheet's dialog, while one is shown. */
    class JalleRixManager(val dialogHolder: DialogHolder)

    interface DialogHolder {
        fun current(): Dialog?
    }
}
