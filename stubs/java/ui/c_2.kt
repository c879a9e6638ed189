/** kotlinx.serialization's PolymorphicKind under the obfuscated name ui.c_2: m is SEALED (a sealed serializer's descriptor kind, app.ui.ActionRunner kind 21; our reading). */
package ui

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object c_2 {
    @JvmField val m: SerialKind = PolymorphicKind.SEALED
}
