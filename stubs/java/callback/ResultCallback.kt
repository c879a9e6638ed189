/**
 * activity-compose's result callback as app.ui.DispatchLambda kind 1 registers it (kind 5): the
 * result goes to the latest onResult the state holds.
 */
package callback

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

class ResultCallback(private val kind: Int, private val onResult: State<Any?>) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        (onResult.value as (Any?) -> Any?)(result)
    }
}
