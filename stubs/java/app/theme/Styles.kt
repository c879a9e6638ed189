/**
 * The name ComplaintSendContinuation kind 2 reads right after its suspending loadChannelIncome call
 * and drops: in a decompiled suspend body that read stands where the result was checked against
 * the coroutine-suspended marker, so it hands on to that marker.
 */
package app.theme

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object Styles {
    val default: Any get() = COROUTINE_SUSPENDED
}
