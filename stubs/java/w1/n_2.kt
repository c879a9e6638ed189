/** Compose LazyListLayoutInfo (the measure result) under the obfuscated name w1.n_2: k visibleItemsInfo, r mainAxisItemSpacing. */
package w1

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias n_2 = LazyListLayoutInfo

val LazyListLayoutInfo.k: List<LazyListItemInfo> get() = visibleItemsInfo
val LazyListLayoutInfo.r: Int get() = mainAxisItemSpacing
