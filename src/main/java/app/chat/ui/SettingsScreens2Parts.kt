package app.chat.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.level.ListRow
import app.level.SectionCard
import app.media.MainViewModel
import app.model.ColorPalette
import app.theme.AppColors
import app.theme.AvatarGradients
import app.theme.AvatarPreset
import app.ui.theme.ChatWallpaper
import components.AppTextField
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.fontScaleSteps

// The names SettingsScreens2 calls that the tree does not hold, written from its calls; where the
// first commit has the body under another name (FilterChipsContent, CardGroupContent,
// LogoutButtonContent) they hand on to it.

/** A settings card: app.level's [SectionCard] under the name SettingsScreens2 uses. */
@Composable
fun SettingsCardGroup(padded: Boolean = false, content: @Composable ColumnScope.() -> Unit) = SectionCard(padded = padded, content = content)

/** An appearance tile's picture: the preset's own wallpaper. */
@Composable
fun WallpaperPreview(preset: AvatarPreset, palette: AppColors) = ChatWallpaper(preset)

/** The text size steps as ScreenContentLambda's slider counts them ([fontScaleSteps]: its value is an index into them). */
object Preset {
    @JvmField val steps: List<Float> = fontScaleSteps
}

/**
 * The appearance screen's "Размер текста" row: the first commit's ScreenContentLambda case 1 ("A", a
 * slider over [Preset.steps], "A"); the slider keeps the step through StateSetterAction kind 14.
 */
@Composable
fun ColumnScope.TextSizeOptions(palette: AppColors, vm: MainViewModel) {
    ScreenContentLambda(palette, vm).invoke(this, currentComposer, 0)
}

/** A picked photo ([uri]; null when the picker was cancelled) becomes the account's avatar; [uploading] shows the spinner meanwhile. */
fun uploadAvatar(context: Context, scope: CoroutineScope, vm: MainViewModel, uploading: MutableState<Boolean>, uri: Uri?) {
    if (uri == null) return
    uploading.value = true
    scope.launch {
        try {
            vm.uploadAvatar(uri)
        } catch (e: Exception) {
            Toast.makeText(context, e.message ?: "Ошибка", Toast.LENGTH_SHORT).show()
        } finally {
            uploading.value = false
        }
    }
}

/** The profile form's name and @username fields; an edit clears the "Сохранено" mark and the error. */
@Composable
fun ProfileFields(name: MutableState<String>, username: MutableState<String>, saved: MutableState<Boolean>, error: MutableState<String?>) {
    AppTextField(name.value, { name.value = it; saved.value = false; error.value = null }, "Имя", placeholder = "Имя")
    AppTextField(username.value, { username.value = it; saved.value = false; error.value = null }, "Имя пользователя",
        placeholder = "username", error = error.value, prefix = "@")
}

/** The profile colour swatches: the first commit's FilterChipsContent (kind 0, its FlowRow). */
@Composable
fun ProfileColorPicker(vm: MainViewModel, palette: AppColors, selected: MutableState<Int>, scope: CoroutineScope, context: Context) =
    FilterChipsContent(vm, palette, selected, scope, context, 0).invoke(null, currentComposer, 0)

/** The "Эмодзи-статус" row: the first commit's ComposeSectionLambda kind 7 (its tap sets [sheetOpen]). */
@Composable
@Suppress("UNCHECKED_CAST")
fun ColumnScope.EmojiStatusRow(user: User?, palette: AppColors, sheetOpen: MutableState<Boolean>) {
    ComposeSectionLambda(user, palette, sheetOpen as MutableState<Any?>, 7).invoke(this, currentComposer, 0)
}

/** The emoji status sheet's body: the first commit's ComposeSectionLambda kind 8 (the grid, and "Убрать статус" while one is set). */
@Composable
fun ColumnScope.EmojiStatusPicker(palette: AppColors, current: String?, onSelect: (String?) -> Unit) {
    ComposeSectionLambda(palette, current, onSelect, 8).invoke(this, currentComposer, 0)
}

/** Sends the chosen status (null removes it) with PUT /me/look and closes the sheet; a failure is shown as a toast. */
fun setEmojiStatus(context: Context, scope: CoroutineScope, vm: MainViewModel, sheetOpen: MutableState<Boolean>, status: String?) {
    sheetOpen.value = false
    scope.launch {
        runCatching { vm.setEmojiStatus(status) }
            .onFailure { Toast.makeText(context, it.message ?: "Ошибка", Toast.LENGTH_SHORT).show() }
    }
}

/** The account's colour (User.color, an index into ColorPalette); 0 keeps the avatar gradient's first colour for [id]. */
fun profileColorOf(user: User?, id: Long): Color {
    val index = user?.color ?: 0
    return if (index in 1 until ColorPalette.colors.size) Color(ColorPalette.colors[index].toULong())
    else AvatarGradients[Math.floorMod(id, AvatarGradients.size.toLong()).toInt()].first
}

/** The account card: the @username (or the prompt to set one). */
@Composable
fun AccountInfoRows(user: User?, context: Context) =
    ListRow("Имя пользователя", value = user?.username?.let { "@$it" } ?: "Не задано", showChevron = false)

/** Profile, privacy, and data and storage. */
@Composable
fun AccountRows(onProfile: () -> Unit, onPrivacy: () -> Unit, vm: MainViewModel, onData: () -> Unit) {
    ListRow("Профиль", onClick = onProfile)
    ListRow("Конфиденциальность", onClick = onPrivacy)
    ListRow("Данные и память", onClick = onData)
}

/** Appearance and devices ([onSection] opens a section by its key). */
@Composable
fun AppearanceRows(vm: MainViewModel, onAppearance: () -> Unit, onSection: (String) -> Unit) {
    ListRow("Оформление", onClick = onAppearance)
    ListRow("Устройства", onClick = { onSection("devices") })
}

/** Notifications and power saving. */
@Composable
fun NotificationRows(onSection: (String) -> Unit, vm: MainViewModel, onNotifications: () -> Unit) {
    ListRow("Уведомления и звук", onClick = onNotifications)
    ListRow("Энергосбережение", onClick = { onSection("power") })
}

/** The app's language (Russian only). */
@Composable
fun LanguageRows(vm: MainViewModel, onLanguage: (String) -> Unit) =
    ListRow("Язык приложения", value = "Русский", onClick = { onLanguage("language") })

/** The app's name and version. */
@Composable
fun AboutRows(palette: AppColors) = ListRow("О приложении", value = "1.0", showChevron = false)

/** The logout row: the first commit's CardGroupContent (variant 2), which opens the dialog through [open]. */
@Composable
fun LogoutRow(open: MutableState<Boolean>) = CardGroupContent(open, 2).invoke(null, currentComposer, 0)

/** The dialog's confirm button: the first commit's LogoutButtonContent (closes the dialog and logs out). */
@Composable
fun LogoutConfirmButton(vm: MainViewModel, open: MutableState<Boolean>) {
    LogoutButtonContent(vm, open, 0).invoke(currentComposer, 0)
}

@Composable
fun LogoutDismissButton(open: MutableState<Boolean>) = TextButton({ open.value = false }) { Text("Отмена") }

/** The logout dialog's words: the first commit's ConfirmDialogHandler kinds 21 and 22. */
@Composable
fun LogoutDialogTitle() { ConfirmDialogHandler(21).invoke(currentComposer, 0) }

@Composable
fun LogoutDialogText() { ConfirmDialogHandler(22).invoke(currentComposer, 0) }
