/** Compose LazyListItemInfo (the measured item) under the obfuscated name w1.o_2: o is its size. */
package w1

import androidx.compose.foundation.lazy.LazyListItemInfo

typealias o_2 = LazyListItemInfo

val LazyListItemInfo.o: Int get() = size
