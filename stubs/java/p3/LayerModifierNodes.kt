/** Compose UI's graphics-layer modifier nodes (their layer blocks, internal there) under the obfuscated names app.payment.DispatchLambda kinds 11 and 12 place with: plain declarations. */
package p3

import androidx.compose.ui.graphics.GraphicsLayerScope

abstract class o_2 {
    abstract val q: (GraphicsLayerScope.() -> Unit)?
}

abstract class p0_2 {
    abstract val B: (GraphicsLayerScope.() -> Unit)?
}
