/*
 * Runs one of two callback bodies for its owner: case 0 starts a load with the owner's params, and
 * any other case dismisses the currently held dialog if there is one.
 */
package app.payment

import kotlin.jvm.internal.Lambda

/**
 * Shared body of two callbacks of [RuStorePayClientImpl]; [caseId] selects which one runs.
 */
class ActionHandler(
    private val owner: RuStorePayClientImpl,
    private val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(args: Any?): Any? = when (caseId) {
        0 -> {
            owner.loader.load(owner.params)
        }
        else -> {
            val jalleRixManager = owner.jalleRix
            val dialog = jalleRixManager.dialogHolder.current()
            if (dialog != null) {
                dialog.dismiss()
            }
            Unit
        }
    }
}
