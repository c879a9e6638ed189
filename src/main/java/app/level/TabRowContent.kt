/*
 * Draws a tab bar: a pill indicator placed from an animated float tab position, over which sits a
 * row of equal-width tabs whose icon tint, label color and icon cross-fade animate toward the
 * selected state. The parent's maxWidth is split evenly among the tabs, and tabState is read in
 * tab units, so the pill sits behind the tab whose index it holds. Tapping an unselected tab
 * reports its index through onTabSelected. selectedIndex and tabState both come from the caller,
 * so nothing here stores the selection.
 */
package app.level

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.AppColors
import app.theme.captionStyle
import app.theme.emphasisStyle
import app.theme.motionSpec
import app.theme.pressClickable

@Composable
internal fun BoxWithConstraintsScope.TabRowContent(
    tabs: List<TabItem>,
    colors: AppColors,
    tabState: State<Float>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Each tab gets an equal share, e.g. 360.dp over 4 tabs gives 90.dp.
    val itemWidth = maxWidth / tabs.size
    val stripWidth = 60.dp
    // Indicator slides by the animated tab position
    val sliderX = (itemWidth - stripWidth) / 2 + tabState.value * itemWidth
    // Emitted before the Row, so it draws under the tabs. With 90.dp items the 60.dp pill starts
    // 15.dp in, so a tabState of 2.0 puts it at 195.dp, centered on the third tab, and fractional
    // values place it between tabs.
    Box(
        modifier = Modifier
            .offset(x = sliderX, y = 2.dp)
            .size(width = stripWidth, height = 30.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(colors.indicator)
    )
    // weight(1.0F) on each Column splits this width equally, matching itemWidth so the pill lines
    // up with the tabs.
    Row(modifier = Modifier.fillMaxWidth()) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            // Despite its name, this color tints both icons: accent when selected, inactive
            // otherwise.
            val tabBg = animateColorAsState(
                targetValue = if (selected) colors.accent else colors.inactive,
                animationSpec = motionSpec(spring(dampingRatio = 1.0F, stiffness = 1200.0F)),
                label = "tab",
            )
            val textColor = animateColorAsState(
                targetValue = if (selected) colors.accentText else colors.inactive,
                animationSpec = motionSpec(spring(dampingRatio = 1.0F, stiffness = 1200.0F)),
                label = "label",
            )
            // Uses a damping ratio of 1, so the value does not overshoot past 0 or 1. Its
            // stiffness is lower than the color springs, so the icon cross-fade settles more
            // slowly than the tint.
            val activeValue = animateFloatAsState(
                targetValue = if (selected) 1.0F else 0.0F,
                animationSpec = motionSpec(spring(dampingRatio = 1.0F, stiffness = 420.0F)),
                label = "fill",
            )
            Column(
                modifier = Modifier
                    .weight(1.0F)
                    .heightIn(min = 52.dp)
                    .semantics {
                        // The this qualifier picks the semantics property over the local val of
                        // the same name.
                        this.selected = selected
                        contentDescription = tab.label
                    }
                    .pressClickable(
                        scale = 0.92F,
                        enabled = !selected,
                        onClick = { onTabSelected(index) },
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier.height(34.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Outline and filled icons cross-fade with the selection
                    Icon(
                        imageVector = tab.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer { alpha = 1.0F - activeValue.value },
                        tint = tabBg.value,
                    )
                    // The two alphas always sum to 1, so at an activeValue of 0.5 both icons show
                    // at half opacity.
                    Icon(
                        imageVector = tab.selectedIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .graphicsLayer { alpha = activeValue.value },
                        tint = tabBg.value,
                    )
                    // Shown only for a positive badge count, anchored to the top end of the 34.dp
                    // icon box and shifted 12.dp right and 2.dp up.
                    PopVisibility(
                        visible = tab.badge > 0,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 12.dp, y = (-2).dp),
                    ) {
                        Text(
                            text = tab.badge.toString(),
                            color = colors.accentText,
                        )
                    }
                }
                // The font weight switches at once, with no animation: emphasisStyle's weight when
                // selected, Medium otherwise.
                Text(
                    text = tab.label,
                    modifier = Modifier.padding(top = 2.dp),
                    color = textColor.value,
                    maxLines = 1,
                    style = captionStyle.copy(
                        fontWeight = if (selected) emphasisStyle.fontWeight else FontWeight.Medium,
                    ),
                )
            }
        }
    }
}
