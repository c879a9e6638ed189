/**
 * CacheDrawScope names app.ui.LambdaDispatcher2 kind 15 uses: c the cache's build params (its size,
 * e() packed, and layout direction), which the scope itself offers; a its onDrawWithContent with the
 * block taking the ContentDrawScope.
 */
package m3

import androidx.compose.ui.draw.DrawResult

val c_2.c: c_2 get() = this

fun c_2.e(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun c_2.a(block: (Any?) -> Any?): DrawResult = onDrawWithContent { block(this) }
