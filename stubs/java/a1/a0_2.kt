/**
 * Helpers the shrinker outlined and merged under one name (package a1): two- and three-part string
 * templates, and the closing of three nested layout nodes or groups at once (the decompiled code's
 * endNode calls, one per true; ChatBotSheet's found-user row).
 */
package a1

import androidx.compose.runtime.Composer

object a0_2 {
    @JvmStatic fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }

    /** [a] then [b]. */
    @JvmStatic fun i(a: String, b: String): String = a + b

    @JvmStatic fun k(a: String, b: String, c: String): String = a + b + c
}
