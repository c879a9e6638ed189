/** Stand-ins for the fragment manager internals merged into the pay SDK's screens: only the members the bodies call. */
package fragments

import androidx.fragment.app.FragmentManager
import app.core3.SwitchableWrapper
import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity

/** A fragment manager: its host, its parent fragment and its lifecycle callback dispatcher. */
class FragmentManagerCore(val host: Host, val parent: Parent?, val lifecycleDispatcher: SwitchableWrapper) {
    class Host(val activity: PayActivity?)

    class Parent(private val ownerManager: FragmentManagerCore) {
        fun getOwnerManager() = ownerManager
    }

    companion object {
        fun isLoggable(level: Int) = FragmentManager.isLoggingEnabled(level)
    }
}

/** A special-effects operation of a fragment transition. */
class TransitionOperation
