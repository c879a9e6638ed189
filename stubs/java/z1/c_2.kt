/** Compose foundation's BringIntoViewRequester under the obfuscated name z1.c_2; a is bringIntoView, called with the caller's continuation. */
package z1

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias c_2 = BringIntoViewRequester

fun BringIntoViewRequester.a(rect: Rect?, continuation: Continuation<Any?>): Any? =
    suspend { bringIntoView(rect) }.startCoroutineUninterceptedOrReturn(continuation)
