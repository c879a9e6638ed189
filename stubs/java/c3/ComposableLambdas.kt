/** Compose runtime's ComposableLambda (androidx.compose.runtime.internal) under the obfuscated name c3.g_2. */
package c3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias g_2 = ComposableLambda

/** The ComposableLambdaImpl constructor: composableLambdaInstance(key, tracked, block). */
fun g_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
