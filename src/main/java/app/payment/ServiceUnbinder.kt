/*
 * Unbinds through ModalBottomSheet.unbindService with whatever connection connectionRef holds when
 * invoke runs, not at construction. A later assignment to the ref is therefore still used.
 */
package app.payment

import android.content.Context
import android.content.ServiceConnection
import app.common.ModalBottomSheet
import kotlin.jvm.internal.Ref

/** Unbinds the connection held by [connectionRef] from [context]. */
internal class ServiceUnbinder(
    private val context: Context,
    private val connectionRef: Ref.ObjectRef<ServiceConnection>,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            else -> {
                ModalBottomSheet.unbindService(context, connectionRef.element)
            }
        }
    }
}
