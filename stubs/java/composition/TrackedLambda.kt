/** Compose runtime's ComposableLambdaImpl constructor under the made-up name composition.TrackedLambda: composableLambdaInstance(key, tracked, block). */
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun TrackedLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
