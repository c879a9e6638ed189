/** Compose runtime's ComposableLambda and rememberComposableLambda (composer passed explicitly) under the made-up package `lambdas`. */
package lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = c3.m_2.d(key, block, composer)
