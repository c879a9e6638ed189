/**
 * A facade R8 merged static helpers into, under the obfuscated name cd.a_2: u is
 * CallbackToFutureAdapter.getFuture; k (StateFlow.collectAsState) and b (the window Dialog) are
 * Compose functions with the composer passed explicitly.
 */
package cd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.flow.StateFlow

private val dialogCall: @Composable (() -> Any?, DialogProperties, ComposableLambda) -> Unit = { onDismiss, properties, content ->
    Dialog(onDismissRequest = { onDismiss() }, properties = properties) { content.invoke(currentComposer, 0) }
}

private val painterCall: @Composable (Int) -> androidx.compose.ui.graphics.painter.Painter = { id -> androidx.compose.ui.res.painterResource(id) }

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object a_2 {
    /** painterResource(id) with the composer passed explicitly (ComposeHelpers.drawThemedAttr). */
    @JvmStatic fun A(id: Int, composer: Composer): androidx.compose.ui.graphics.painter.Painter =
        (painterCall as ComposableLambda).invoke(id, composer, 0) as androidx.compose.ui.graphics.painter.Painter

    /** The cache slot for the "PhoneCall" vector the new-chat sheet builds on first use. */
    @JvmField var i: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic fun u(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(resolver)

    /** StateFlow.collectAsState(). */
    @JvmStatic fun k(flow: StateFlow<*>, composer: Composer): State<Any?> = app.flow.FlowStates.collectAsState(flow, composer) as State<Any?>

    /** Dialog(onDismissRequest, properties, content). */
    @JvmStatic fun b(onDismissRequest: () -> Any?, properties: DialogProperties, content: ComposableLambda, composer: Composer, changed: Int) {
        (dialogCall as ComposableLambda).invoke(onDismissRequest, properties, content, composer, 0)
    }
}
