package app.nav

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.level.TabItem
import app.level.TabRowContent
import app.theme.LocalPalette

/**
 * The main screen's tab bar under the list column of the wide layout (ChatSettingsContent2: below the
 * section screen), drawn as MainLayout's TabsWithList draws it: the tabs ([items], TabItems) over the
 * surface, the strip sliding to [selectedIndex]; a tap hands the tab's index to onSelect. An object,
 * so the Kotlin caller can name it as the compiled facade; it takes the caller's composer.
 */
object SideNavigationKt {
    private val navigationCall: @Composable (List<TabItem>, Int, (Int) -> Unit, Modifier) -> Unit = { items, selectedIndex, onSelect, modifier ->
        val colors = LocalPalette.current
        val tabState = animateFloatAsState(selectedIndex.toFloat(), label = "tabs")
        BoxWithConstraints(modifier.fillMaxWidth().background(colors.surface).navigationBarsPadding()) {
            TabRowContent(items, colors, tabState, selectedIndex, onSelect)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sideNavigation(items: List<*>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        (navigationCall as ComposableLambda).invoke(items, selectedIndex, onSelect, modifier ?: Modifier, composer, 0)
}
