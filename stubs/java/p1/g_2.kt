/** foundation's context-menu popup under the obfuscated name p1.g_2 (ComposeHelpers.showPopup, an internal only the library runs): a plain declaration. */
package p1

import androidx.compose.runtime.Composer

object g_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Any?, state: Any?, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int) {
        throw UnsupportedOperationException("Compose foundation internal")
    }
}
