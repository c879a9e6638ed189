/*
 * Applies one transform to the held value while the mutex is locked, and writes through the owner
 * only when the result differs. It fails once the shared initialized flag is set.
 */
package app.sync

import androidx.lifecycle.p0_2
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class DataStoreUpdater(
    val store: Mutex,
    val initialized: Ref.BooleanRef,
    val ref: Ref.ObjectRef<Any?>,
    val owner: DraftRowMapper
) {

    suspend fun updateData(transform: p0_2): Any? {
        store.lock(owner = null)

        try {
            if (initialized.element) {
                error(
                    message = "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val prevData = ref.element
            val newData = (transform as suspend (Any?) -> Any?).invoke(prevData)

            // The comparison uses equals, so an equal new object skips writeData and keeps the old
            // reference.
            if (newData != ref.element) {
                owner.writeData(newData)

                ref.element = newData
            }

            return ref.element
        } finally {
            // Unlocking in finally releases the mutex even when the transform or writeData throws.
            store.unlock(owner = null)
        }
    }

}
