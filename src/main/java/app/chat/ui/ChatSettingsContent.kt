/*
 * Emits one settings group into the composition, chosen by n: 0 shows the passcode screen, 1 the
 * power-save row, 2 three notification rows, and any other value the message-preview row. Each
 * toggle row reads the current value of a view-model state and gets a StateSetterAction built from
 * the view model and a code unique to that row, 9 to 13. The preview row's eye icon is cached in
 * AvatarImage.eyeIcon and is rebuilt only while that field is null.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.api.PathBuilder
import app.avatar.AvatarImage
import app.device.DeviceInfo
import app.fragments.FragmentViewModels
import app.media.StateSetterAction
import app.power.EnergySaver
import app.ui5.CommonUtils
import dev.messenger.app.AppViewModel

// Contents of the settings card groups; n selects which one is shown
class SettingsImportLambda(val vm: AppViewModel, val n: Int) : (Any, Any, Any) -> Unit {
    /**
     * The composer arrives typed as Any and is cast to Composer in every branch, so a non-Composer
     * argument fails with ClassCastException.
     */
    override fun invoke(scope: Any, composer: Any, changed: Any) {
        when (this.n) {
            0 -> SettingsScreens.passcodeScreen(vm, composer as Composer, 0)
            1 -> {
                SettingsScreens.inputField("Режим энергосбережения", EnergySaver.getPowerSaveIcon(), vm.powerSave.value, "Без анимаций, живых обоев и анимированных эмодзи", StateSetterAction(vm, 13), composer as Composer, 0)
            }
            2 -> {
                // Codes 9, 10 and 11 give the three notification rows separate setters; none of
                // these rows has a subtitle.
                SettingsScreens.inputField("Личные чаты", DeviceInfo.getPrivateChatsIcon(), vm.notifyDirect.value, null, StateSetterAction(vm, 9), composer as Composer, 0)
                SettingsScreens.inputField("Группы", FragmentViewModels.getGroupsIcon(), vm.notifyGroup.value, null, StateSetterAction(vm, 10), composer as Composer, 0)
                SettingsScreens.inputField("Каналы", CommonUtils.getMegaphoneIcon(), vm.notifyChannel.value, null, StateSetterAction(vm, 11), composer as Composer, 0)
            }
            else -> {
                // Eye
                val eye = AvatarImage.eyeIcon ?: ImageVector.Builder("Eye", 24.0f.dp, 24.0f.dp, 256.0f, 256.0f).let { builder ->
                    val pathBuilder = PathBuilder(3)
                    // Coordinates are in the 256 by 256 viewport set above and scale to 24dp; this
                    // first subpath is the outer outline, closed back at (247.31, 124.76).
                    pathBuilder.moveTo(247.31f, 124.76f)
                    pathBuilder.curveToRelative(-0.35f, -0.79f, -8.82f, -19.58f, -27.65f, -38.41f)
                    pathBuilder.curveTo(194.57f, 61.26f, 162.88f, 48.0f, 128.0f, 48.0f)
                    // Added as a raw node on the public nodes list; the implied control point
                    // mirrors (194.57, 61.26) about the current point (128, 48), giving (61.43,
                    // 34.74).
                    pathBuilder.nodes.add(PathNode.ReflectiveCurveTo(61.43f, 61.26f, 36.34f, 86.35f))
                    pathBuilder.curveTo(17.51f, 105.18f, 9.0f, 124.0f, 8.69f, 124.76f)
                    pathBuilder.arcToRelative(8.0f, 8.0f, false, false, 0.0f, 6.5f)
                    pathBuilder.curveToRelative(0.35f, 0.79f, 8.82f, 19.57f, 27.65f, 38.4f)
                    pathBuilder.curveTo(61.43f, 194.74f, 93.12f, 208.0f, 128.0f, 208.0f)
                    pathBuilder.reflectiveCurveToRelative(66.57f, -13.26f, 91.66f, -38.34f)
                    pathBuilder.curveToRelative(18.83f, -18.83f, 27.3f, -37.61f, 27.65f, -38.4f)
                    pathBuilder.arcTo(8.0f, 8.0f, false, false, 247.31f, 124.76f)
                    pathBuilder.close()
                    // Second subpath: the inner outline, starting at the bottom (128, 192) and
                    // passing through (25, 128) and (231.05, 128).
                    pathBuilder.moveTo(128.0f, 192.0f)
                    pathBuilder.curveToRelative(-30.78f, 0.0f, -57.67f, -11.19f, -79.93f, -33.25f)
                    pathBuilder.arcTo(133.47f, 133.47f, false, true, 25.0f, 128.0f)
                    pathBuilder.arcTo(133.33f, 133.33f, false, true, 48.07f, 97.25f)
                    pathBuilder.curveTo(70.33f, 75.19f, 97.22f, 64.0f, 128.0f, 64.0f)
                    pathBuilder.reflectiveCurveToRelative(57.67f, 11.19f, 79.93f, 33.25f)
                    pathBuilder.arcTo(133.46f, 133.46f, false, true, 231.05f, 128.0f)
                    pathBuilder.curveTo(223.84f, 141.46f, 192.43f, 192.0f, 128.0f, 192.0f)
                    pathBuilder.close()
                    // Two arcs of radius 48, through (128, 80) and (176, 128), form a full circle
                    // about (128, 128).
                    pathBuilder.moveTo(128.0f, 80.0f)
                    pathBuilder.arcToRelative(48.0f, 48.0f, true, false, 48.0f, 48.0f)
                    pathBuilder.arcTo(48.05f, 48.05f, false, false, 128.0f, 80.0f)
                    pathBuilder.close()
                    // The same construction with radius 32, through (128, 160) and (160, 128),
                    // gives a smaller circle about the same center.
                    pathBuilder.moveTo(128.0f, 160.0f)
                    pathBuilder.arcToRelative(32.0f, 32.0f, true, true, 32.0f, -32.0f)
                    pathBuilder.arcTo(32.0f, 32.0f, false, true, 128.0f, 160.0f)
                    pathBuilder.close()
                    // All four subpaths are added together as one path with a single solid fill.
                    builder.addPath(pathBuilder.nodes, fill = SolidColor(Color(4278190080L)))
                    // Once the result is stored, later invocations skip this whole builder.
                    builder.build().also { AvatarImage.eyeIcon = it }
                }
                // Code 12 gives the preview row its own setter.
                SettingsScreens.inputField("Текст сообщения", eye, vm.notifyPreview.value, "Имя отправителя и начало сообщения", StateSetterAction(vm, 12), composer as Composer, 0)
            }
        }
    }
}
