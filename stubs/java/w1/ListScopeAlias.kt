/**
 * Compose foundation's LazyListScope under the obfuscated name w1.i_2 (the list's interval content
 * is one), with its item (p) and items (q) calls as ChatLazyContent makes them.
 */
package w1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias i_2 = LazyListScope

/** item(key, content); [mask] is the decompiled default mask (the content type left out). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LazyListScope.p(key: Any?, content: Any, mask: Int) = item(key, content = content as @Composable LazyItemScope.() -> Unit)

/** items(count, key, contentType, itemContent). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.q(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, itemContent as @Composable LazyItemScope.(Int) -> Unit)
