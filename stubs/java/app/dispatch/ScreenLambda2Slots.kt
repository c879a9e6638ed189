/**
 * Compose's composableLambdaInstance under the name ScreenLambda2 calls it by (key, tracked, block);
 * the class ComposableSlot beside it is another body that got the same name.
 */
package app.dispatch

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ComposableSlot(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
