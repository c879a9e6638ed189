/** LazyListState's scroll (a block run under [priority]) under the obfuscated name b, as app.chat.ui.BackgroundTask calls it. */
package w1

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

suspend fun v_2.b(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)
