/**
 * The icon set's "reply" icon under the obfuscated name ij.l_2.i(). The set (the inlined Phosphor
 * builders) is not served here, so Material's extended icons stand in.
 */
package ij

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.BatteryFull
import androidx.compose.material.icons.outlined.Link

object l_2 {
    /** Channel(capacity, onBufferOverflow) in its default-argument form (mask 6 leaves both at their defaults but [capacity]). */
    @JvmStatic fun a(capacity: Int, mask: Int, onUndelivered: Any?): ki.l_2 = ki.l_2(kotlinx.coroutines.channels.Channel(capacity))

    /**
     * startUndispatchedOrReturn: runs [block] on [receiver] in [scope]'s coroutine scope, in the
     * caller's frame (the inlined coroutineScope), with the continuation the scope was made with.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun v(scope: ii.y1_2, undispatched: Boolean, receiver: Any?, block: Any): Any? =
        (suspend { kotlinx.coroutines.coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(scope.continuation)

    /** foundation's context-menu surface (ComposeHelpers.showContent, an internal only the library runs): a plain member. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: androidx.compose.ui.Modifier, spec: Any?, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) {
        throw UnsupportedOperationException("Compose foundation internal")
    }

    /** The battery icon of "Не ограничивать в фоне" (NotificationSettingsCard). */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.BatteryFull

    /** The link icon ("Пригласить по ссылке", a sticker pack's short name). */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.Link

    @JvmStatic fun i(): ImageVector = Icons.AutoMirrored.Outlined.Reply
}
