/** kotlinx.serialization's SerialKind.ENUM under the obfuscated name (ui.i_2.l). */
package ui

import kotlinx.serialization.descriptors.SerialKind

object i_2 {
    val l: SerialKind = SerialKind.ENUM
}
