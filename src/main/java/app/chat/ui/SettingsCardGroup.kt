/*
 * Renders one of two settings groups as a series of SettingsItem calls, chosen by classId, which
 * only the two public constructors set. Group 0 shows a Palette row whose subtitle follows the
 * view model's theme mode, and a Translate row. Group 1 shows notifications, ShieldCheck and
 * devices rows; the ShieldCheck row has a subtitle only while a passcode is on. Three icons are
 * built from 256-unit vector paths the first time they are needed and kept in shared top-level
 * variables for later compositions. Each row either calls onItemClick directly or uses a
 * remembered SelectCallback that wraps onSelect with a fixed number.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ij.notificationsIcon
import ij.translateIcon
import mb.devicesIcon
import app.media.MainViewModel
import app.ui5.shieldCheckIcon
import app.level.SettingsItem
import yh.paletteIcon

/** Content of a settings card; [classId] selects which group of items is shown. */
class SettingsCardGroup private constructor(
    val classId: Int,
    val onSelect: (Any?) -> Unit,
    val viewModel: MainViewModel,
    val onItemClick: () -> Unit,
) {

    /**
     * Only parameter order tells this constructor from the next, so the order of the three
     * arguments decides which group is shown; this order gives group 0.
     */
    constructor(
        viewModel: MainViewModel,
        onItemClick: () -> Unit,
        onSelect: (Any?) -> Unit,
    ) : this(0, onSelect, viewModel, onItemClick)

    /**
     * Taking onSelect first gives group 1, the else branch of invoke.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        viewModel: MainViewModel,
        onItemClick: () -> Unit,
    ) : this(1, onSelect, viewModel, onItemClick)

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The primary constructor is private, so only 0 or 1 arrive here, and 1 falls to else.
        when (classId) {
            0 -> {
                // Reads the shared cache into a local, so the null check and the later use see the
                // same value.
                var palette = paletteIcon
                // Built once and cached.
                if (palette == null) {
                    // The icon is 24 dp square over a 256-unit viewport, so one path unit is
                    // 24/256 = 0.09375 dp; x = 128 lands at 12 dp, the horizontal centre.
                    val builder = ImageVector.Builder(
                        name = "Palette",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 256.0f,
                        viewportHeight = 256.0f,
                    )
                    // Fully opaque black fill: alpha 0xFF, with red, green and blue all 0.
                    val fill = SolidColor(Color(0xFF000000))
                    // Absolute calls take viewport coordinates with y growing downward, while the
                    // ...Relative calls take offsets from the current point.
                    val path = PathBuilder()
                    path.moveTo(200.77f, 53.89f)
                    // Arguments are horizontal radius, vertical radius, x-axis rotation, large-arc
                    // flag, sweep flag and end point, as in SVG arcs; equal radii make these
                    // circular.
                    path.arcTo(103.27f, 103.27f, 0f, false, false, 128.0f, 24.0f)
                    path.horizontalLineToRelative(-1.07f)
                    path.arcTo(104.0f, 104.0f, 0f, false, false, 24.0f, 128.0f)
                    path.curveToRelative(0.0f, 43.0f, 26.58f, 79.06f, 69.36f, 94.17f)
                    path.arcTo(32.0f, 32.0f, 0f, false, false, 136.0f, 192.0f)
                    path.arcToRelative(16.0f, 16.0f, 0f, false, true, 16.0f, -16.0f)
                    path.horizontalLineToRelative(46.21f)
                    path.arcToRelative(31.81f, 31.81f, 0f, false, false, 31.2f, -24.88f)
                    path.arcToRelative(104.43f, 104.43f, 0f, false, false, 2.59f, -24.0f)
                    path.arcTo(103.28f, 103.28f, 0f, false, false, 200.77f, 53.89f)
                    // close draws a straight line back to (200.77, 53.89) and ends the subpath;
                    // each later moveTo starts another subpath of the same path.
                    path.close()
                    // Under addPath's default non-zero fill rule, whether this inner subpath shows
                    // as a hole depends on its winding direction, set by its sweep flags.
                    path.moveTo(213.77f, 147.6f)
                    path.arcTo(15.89f, 15.89f, 0f, false, true, 198.21f, 160.0f)
                    path.lineTo(152.0f, 160.0f)
                    path.arcToRelative(32.0f, 32.0f, 0f, false, false, -32.0f, 32.0f)
                    path.arcToRelative(16.0f, 16.0f, 0f, false, true, -21.31f, 15.07f)
                    path.curveTo(62.49f, 194.3f, 40.0f, 164.0f, 40.0f, 128.0f)
                    path.arcToRelative(88.0f, 88.0f, 0f, false, true, 87.09f, -88.0f)
                    path.horizontalLineToRelative(0.9f)
                    path.arcToRelative(88.35f, 88.35f, 0f, false, true, 88.0f, 87.25f)
                    // Ends at x 213.81, 0.04 units from the subpath's start at 213.77; close shuts
                    // that gap.
                    path.arcTo(88.86f, 88.86f, 0f, false, true, 213.81f, 147.6f)
                    path.close()
                    // The large-arc relative arc reaches (128, 64), and the small arc returns to
                    // (140, 76); together they close a full circle of radius 12.
                    path.moveTo(140.0f, 76.0f)
                    path.arcToRelative(12.0f, 12.0f, 0f, true, true, -12.0f, -12.0f)
                    path.arcTo(12.0f, 12.0f, 0f, false, true, 140.0f, 76.0f)
                    path.close()
                    // Same two-arc circle, written with absolute end points: (84, 88), then back
                    // to (96, 100).
                    path.moveTo(96.0f, 100.0f)
                    path.arcTo(12.0f, 12.0f, 0f, true, true, 84.0f, 88.0f)
                    path.arcTo(12.0f, 12.0f, 0f, false, true, 96.0f, 100.0f)
                    path.close()
                    path.moveTo(96.0f, 156.0f)
                    path.arcToRelative(12.0f, 12.0f, 0f, true, true, -12.0f, -12.0f)
                    path.arcTo(12.0f, 12.0f, 0f, false, true, 96.0f, 156.0f)
                    path.close()
                    path.moveTo(184.0f, 100.0f)
                    path.arcToRelative(12.0f, 12.0f, 0f, true, true, -12.0f, -12.0f)
                    path.arcTo(12.0f, 12.0f, 0f, false, true, 184.0f, 100.0f)
                    path.close()
                    // No stroke is passed, so the path is drawn with its fill only.
                    builder.addPath(pathData = path.nodes, fill = fill)
                    palette = builder.build()
                    // Later calls find the variable non-null and skip the whole build.
                    paletteIcon = palette
                }
                // Maps the enum ordinal to one of three subtitles; an ordinal above 2 throws
                // NoWhenBranchMatchedException, so a new mode needs a branch here.
                val themeName = when (viewModel.themeMode.value.ordinal) {
                    0 -> "\u0421\u0438\u0441\u0442\u0435\u043c\u043d\u0430\u044f"
                    1 -> "\u0421\u0432\u0435\u0442\u043b\u0430\u044f"
                    2 -> "\u0422\u0451\u043c\u043d\u0430\u044f"
                    else -> throw NoWhenBranchMatchedException()
                }
                // Clicks go straight to onItemClick, with no remembered wrapper.
                SettingsItem(
                    title = "\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435",
                    icon = palette,
                    subtitle = themeName,
                    onClick = onItemClick,
                )
                // Same cache-then-build steps as the palette icon, for translateIcon.
                var translate = translateIcon
                // Built once and cached.
                if (translate == null) {
                    val builder = ImageVector.Builder(
                        name = "Translate",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 256.0f,
                        viewportHeight = 256.0f,
                    )
                    val fill = SolidColor(Color(0xFF000000))
                    val path = PathBuilder()
                    path.moveTo(247.15f, 212.42f)
                    path.lineToRelative(-56.0f, -112.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, -14.31f, 0.0f)
                    path.lineToRelative(-21.71f, 43.43f)
                    path.arcTo(88.0f, 88.0f, 0f, false, true, 108.0f, 126.93f)
                    path.arcTo(103.65f, 103.65f, 0f, false, false, 135.69f, 64.0f)
                    // From (135.69, 64), horizontalLineTo(160) keeps y and ends at (160, 64).
                    path.horizontalLineTo(160.0f)
                    // The end point is 16 units up, exactly one diameter of a radius-8 circle, so
                    // this is a half circle ending at (160, 48).
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, 0.0f, -16.0f)
                    path.horizontalLineTo(104.0f)
                    // Goes up to (104, 32). The next half circle moves 16 left to (88, 32), and
                    // verticalLineTo(48) comes back down.
                    path.verticalLineTo(32.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, -16.0f, 0.0f)
                    path.verticalLineTo(48.0f)
                    path.horizontalLineTo(32.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, 0.0f, 16.0f)
                    path.horizontalLineToRelative(87.63f)
                    path.arcTo(87.76f, 87.76f, 0f, false, true, 96.0f, 116.35f)
                    path.arcToRelative(87.74f, 87.74f, 0f, false, true, -19.0f, -31.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, true, false, -15.08f, 5.34f)
                    path.arcTo(103.63f, 103.63f, 0f, false, false, 84.0f, 127.0f)
                    path.arcToRelative(87.55f, 87.55f, 0f, false, true, -52.0f, 17.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, 0.0f, 16.0f)
                    path.arcToRelative(103.46f, 103.46f, 0f, false, false, 64.0f, -22.08f)
                    path.arcToRelative(104.18f, 104.18f, 0f, false, false, 51.44f, 21.31f)
                    path.lineToRelative(-26.6f, 53.19f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, 14.31f, 7.16f)
                    path.lineTo(148.94f, 192.0f)
                    path.horizontalLineToRelative(70.11f)
                    path.lineToRelative(13.79f, 27.58f)
                    path.arcTo(8.0f, 8.0f, 0f, false, false, 240.0f, 224.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, 7.15f, -11.58f)
                    // The relative arc before this ends at 240 + 7.15 = 247.15 and 224 − 11.58 =
                    // 212.42, which is the start point, so close adds no visible segment.
                    path.close()
                    // A triangle of three straight lines, forming a second subpath in the same
                    // fill.
                    path.moveTo(156.94f, 176.0f)
                    path.lineTo(184.0f, 121.89f)
                    path.lineTo(211.05f, 176.0f)
                    path.close()
                    builder.addPath(pathData = path.nodes, fill = fill)
                    translate = builder.build()
                    translateIcon = translate
                }
                // Keyed on onSelect, remember keeps one SelectCallback across recompositions and
                // builds a new one only when a different onSelect arrives.
                val onLanguageClick = remember(onSelect) { SelectCallback(2, onSelect) }
                // The subtitle is a fixed string, not read from the view model.
                SettingsItem(
                    title = "\u042f\u0437\u044b\u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                    icon = translate,
                    subtitle = "\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
                    onClick = onLanguageClick,
                )
            }
            else -> {
                // Unlike the three built icons, this icon and devicesIcon come from calls made on
                // each composition.
                val notifications = notificationsIcon()
                // Same remembered wrapper as the language row, with 6 as its first argument.
                val onNotificationsClick = remember(onSelect) { SelectCallback(6, onSelect) }
                SettingsItem(
                    title = "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u0438 \u0437\u0432\u0443\u043a",
                    icon = notifications,
                    onClick = onNotificationsClick,
                )
                // Same cache-then-build steps, for shieldCheckIcon.
                var shieldCheck = shieldCheckIcon
                // Built once and cached.
                if (shieldCheck == null) {
                    val builder = ImageVector.Builder(
                        name = "ShieldCheck",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 256.0f,
                        viewportHeight = 256.0f,
                    )
                    val fill = SolidColor(Color(0xFF000000))
                    val path = PathBuilder()
                    path.moveTo(208.0f, 40.0f)
                    path.lineTo(48.0f, 40.0f)
                    path.arcTo(16.0f, 16.0f, 0f, false, false, 32.0f, 56.0f)
                    // Moves down from (32, 56) to (32, 112).
                    path.verticalLineToRelative(56.0f)
                    path.curveToRelative(0.0f, 52.72f, 25.52f, 84.67f, 46.93f, 102.19f)
                    path.curveToRelative(23.06f, 18.86f, 46.0f, 25.26f, 47.0f, 25.53f)
                    // The current point is (32 + 46.93 + 47.0, 112 + 102.19 + 25.53) = (125.93,
                    // 239.72); this 4.2-unit arc ends at (130.13, 239.72).
                    path.arcToRelative(8.0f, 8.0f, 0f, false, false, 4.2f, 0.0f)
                    path.curveToRelative(1.0f, -0.27f, 23.91f, -6.67f, 47.0f, -25.53f)
                    path.curveTo(198.48f, 196.67f, 224.0f, 164.72f, 224.0f, 112.0f)
                    path.lineTo(224.0f, 56.0f)
                    path.arcTo(16.0f, 16.0f, 0f, false, false, 208.0f, 40.0f)
                    path.close()
                    path.moveTo(208.0f, 112.0f)
                    path.curveToRelative(0.0f, 37.07f, -13.66f, 67.16f, -40.6f, 89.42f)
                    path.arcTo(129.3f, 129.3f, 0f, false, true, 128.0f, 223.62f)
                    path.arcToRelative(128.25f, 128.25f, 0f, false, true, -38.92f, -21.81f)
                    path.curveTo(61.82f, 179.51f, 48.0f, 149.3f, 48.0f, 112.0f)
                    // Goes from (48, 112) up to (48, 56), then across to (208, 56); close adds the
                    // last edge back to (208, 112).
                    path.lineToRelative(0.0f, -56.0f)
                    path.lineToRelative(160.0f, 0.0f)
                    path.close()
                    // Traced: (82.34, 141.66) → (93.66, 130.34) → (112, 148.69) → (162.34, 98.34)
                    // → (173.66, 109.66) → (117.66, 165.66) → (106.34, 165.66); close adds the
                    // final straight edge back to the start.
                    path.moveTo(82.34f, 141.66f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, true, 11.32f, -11.32f)
                    path.lineTo(112.0f, 148.69f)
                    path.lineToRelative(50.34f, -50.35f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, true, 11.32f, 11.32f)
                    path.lineToRelative(-56.0f, 56.0f)
                    path.arcToRelative(8.0f, 8.0f, 0f, false, true, -11.32f, 0.0f)
                    path.close()
                    builder.addPath(pathData = path.nodes, fill = fill)
                    shieldCheck = builder.build()
                    shieldCheckIcon = shieldCheck
                }
                // The passcode status is re-read on each composition, and the subtitle is null
                // while the passcode is off.
                val passcodeStatus = if (viewModel.settings.isPasscodeEnabled()) {
                    "\u041a\u043e\u0434 \u0432\u043a\u043b\u044e\u0447\u0451\u043d"
                } else {
                    null
                }
                // Same remembered wrapper, with 7 as its first argument.
                val onPrivacyClick = remember(onSelect) { SelectCallback(7, onSelect) }
                SettingsItem(
                    title = "\u041a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u044c",
                    icon = shieldCheck,
                    subtitle = passcodeStatus,
                    onClick = onPrivacyClick,
                )
                // Shares onItemClick with the Palette row of group 0.
                SettingsItem(
                    title = "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430",
                    icon = devicesIcon(),
                    onClick = onItemClick,
                )
            }
        }
    }
}
