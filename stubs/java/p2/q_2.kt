/** Compose foundation's BasicTooltipDefaults under the obfuscated name p2.q_2: a is its global MutatorMutex, which tooltips share. */
package p2

import androidx.compose.foundation.MutatorMutex

object q_2 {
    @JvmField val a = MutatorMutex()
}
