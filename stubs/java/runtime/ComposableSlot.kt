/** A ComposableLambda built with its key and tracking flag (composableLambdaInstance), under the made-up name runtime.ComposableSlot. */
package runtime

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableSlot = ComposableLambda

@Suppress("FunctionName")
fun ComposableSlot(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
