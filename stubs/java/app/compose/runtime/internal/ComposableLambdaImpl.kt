/** Compose runtime's ComposableLambdaImpl constructor under the made-up name app.compose.runtime.internal: composableLambdaInstance(key, tracked, block). */
package app.compose.runtime.internal

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
