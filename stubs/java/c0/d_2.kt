/**
 * Compose foundation's LazyGridDslKt under its obfuscated name c0.d_2: b is LazyVerticalGrid in its
 * compiled default-argument form (the callers set columns, modifier and content; the rest keep their
 * defaults), called with the caller's composer through a composable lambda; and the RuStore client's
 * context helpers merged into the same class (S, C).
 */
package c0

import kotlin.coroutines.intrinsics.intercepted

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object d_2 {
    /** The RuStore client's unbind of its provider connection (app.payment.DispatchLambda kind 9). */
    @JvmStatic fun S(context: android.content.Context, connection: android.content.ServiceConnection) =
        context.unbindService(connection)

    /** Whether the package [packageName] is installed (app.payment.DispatchLambda kind 13 asks for the RuStore app). */
    @JvmStatic fun C(context: android.content.Context, packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /** IntrinsicsKt.intercepted (androidx.lifecycle.p0_2 kind 0). */
    @JvmStatic fun B(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        continuation.intercepted()

    private val gridCall: @Composable (GridCells, Modifier?, (Any?) -> Unit) -> Unit = { columns, modifier, content ->
        LazyVerticalGrid(columns, modifier ?: Modifier) { content(this) }
    }

    @JvmStatic fun b(
        columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?,
        verticalArrangement: Any?, horizontalArrangement: Any?, userScrollEnabled: Boolean, flingBehavior: Any?,
        content: (Any?) -> Unit, composer: Composer, changed: Int, mask: Int,
    ) {
        (gridCall as ComposableLambda).invoke(columns, modifier, content, composer, 0)
    }
}
