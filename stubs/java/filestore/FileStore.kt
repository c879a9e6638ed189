/** DataStore's file storage connection (internal there: its state flow and the process-wide set of open files) under the made-up name app.payment.DispatchLambda2 kind 23 reads: a plain declaration. */
package filestore

import java.io.File

abstract class FileStore {
    abstract val stateFlow: StateFlowRef
    abstract fun file(): File

    abstract class StateFlowRef {
        abstract fun updateState(expected: Any?, state: Any?)
    }

    companion object {
        val activeFilesLock = Any()
        val activeFiles: MutableSet<String> = LinkedHashSet()
    }
}
