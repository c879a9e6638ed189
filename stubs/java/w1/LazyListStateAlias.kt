/** Compose LazyListState under the obfuscated name (package w1); f is scrollToItem. */
package w1

typealias v_2 = androidx.compose.foundation.lazy.LazyListState

suspend fun v_2.f(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)
