/**
 * Two helpers the shrinker outlined and merged under one name (package a1): a two-part string
 * template and the closing of nested layout nodes and groups (ChatBotSheet's found-user row).
 */
package a1

import androidx.compose.runtime.Composer
import r2.p

object a0_2 {
    /** [a] then [b]. */
    @JvmStatic fun i(a: String, b: String): String = a + b

    /** Ends three levels in order, each a node (true) or a replace group (false), as Composer.p does. */
    @JvmStatic fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.p(first)
        composer.p(second)
        composer.p(third)
    }
}
