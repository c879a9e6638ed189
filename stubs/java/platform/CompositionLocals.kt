/** Compose ui's LocalLayoutDirection and LocalDensity under the made-up name platform.CompositionLocals. */
package platform

object CompositionLocals {
    @JvmField val layoutDirectionLocal = androidx.compose.ui.platform.LocalLayoutDirection
    @JvmField val densityLocal = androidx.compose.ui.platform.LocalDensity
}
