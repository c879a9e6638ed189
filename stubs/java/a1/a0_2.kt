/**
 * Two inlined helpers under the obfuscated name a1.a0_2: t closes three layout nodes at once (the
 * decompiled code's endNode calls, one per true), k is a three-part string concatenation.
 */
package a1

import androidx.compose.runtime.Composer

object a0_2 {
    @JvmStatic fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }

    @JvmStatic fun k(a: String, b: String, c: String): String = a + b + c
}
