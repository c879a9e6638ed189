/** Placeable's placement internals (the motion frame-of-reference step, placeAt and the apparent-to-real offset, protected or internal in Compose) under the obfuscated names app.payment.DispatchLambda kind 8 uses: plain declarations. PlacementScope has no companion, so a stands at the top of package g4. */
package g4

import androidx.compose.ui.layout.Placeable

fun a(scope: Placeable.PlacementScope, placeable: Placeable): Unit = throw UnsupportedOperationException("Compose UI internal")

fun Placeable.p0(position: Long, zIndex: Float, layerBlock: Any?): Unit = throw UnsupportedOperationException("Compose UI internal")

val Placeable.g: Long get() = throw UnsupportedOperationException("Compose UI internal")
