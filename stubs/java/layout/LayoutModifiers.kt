/** Padding, window-inset padding and Spacer under the made-up name layout.LayoutModifiers; sizes in dp, handing on to u1.b_2. */
package layout

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutModifiers {
    /** Modifier.padding(horizontal, vertical); mask bit 0 leaves out horizontal, bit 1 vertical. */
    fun paddingSymmetric(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier = u1.b_2.y(modifier, horizontal, vertical, mask)
    /** Modifier.padding(start, top, end, bottom); mask bits 0..3 leave them out. */
    fun paddingSides(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        u1.b_2.A(modifier, start, top, end, bottom, mask)
    fun paddingAll(modifier: Modifier, all: Any): Modifier = u1.b_2.w(modifier, all)
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()
    /** Spacer(modifier) with the composer passed explicitly. */
    fun spacer(modifier: Modifier, composer: Composer) = u1.b_2.f(modifier, composer)
}
