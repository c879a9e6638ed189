/**
 * androidx.fragment's FragmentManager internals (package-private there) as app.core3.DelegatingCallback's
 * intent-sender result callback reads them: the launched-senders queue, the fragment store and a
 * fragment's activity-result delivery; and the host callbacks' pending dispatch. Plain declarations.
 */
package app.fragments

import android.content.Intent
import java.util.ArrayDeque

abstract class FragmentHost {
    abstract val pendingSenders: ArrayDeque<Any?>
    abstract val store: FragmentStore
}

abstract class FragmentStore {
    abstract fun findByWho(who: String?): HostedFragment?
}

abstract class HostedFragment {
    abstract fun deliverActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

/** A launched intent sender: the fragment's who and its request code. */
class PendingSender(val who: String?, val requestCode: Int)

abstract class HostCallbacks {
    abstract val manager: PendingDispatcher
}

abstract class PendingDispatcher {
    abstract fun dispatchPending()
}
