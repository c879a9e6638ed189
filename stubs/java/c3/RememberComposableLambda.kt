/** Compose runtime's rememberComposableLambda with the composer passed explicitly, as the decompiled Kotlin calls it (through c3.m_2.d). */
package c3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("UNUSED_PARAMETER")
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda = m_2.d(key, block, composer)
