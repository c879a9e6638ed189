/*
 * Builds the chat app's settings UI in Jetpack Compose: the main settings list, the appearance
 * screen, the profile editor, a segmented theme-mode control and a wallpaper preview tile. Each
 * screen reads from a MainViewModel (the users flow keyed by the current user id, the theme mode
 * and the wallpaper id) and sends changes back through its methods or through helpers such as
 * uploadAvatar, setEmojiStatus and ChatSendTask. Each screen takes its colours from LocalPalette
 * and, except the main list, uses topBar as its header. Profile edits live in remembered local
 * state keyed to the stored values, so they are replaced whenever the saved profile changes. A
 * separate entry point taking a Composer and change flags forwards to the typed themeModeSelector
 * through a stored composable lambda.
 */
package app.chat.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AvatarImage
import components.EmojiStatus
import components.MessageBubble
import components.PrimaryButton
import app.level.ReactionUi
import app.chat.ui.SettingsCardGroup
import components.UppercaseLabel
import components.VerifiedBadge
import app.theme.AvatarPreset
import app.theme.AvatarPresets
import design.Corners
import app.theme.Dimens
import design.LocalPalette
import design.LocalWallpaper
import app.theme.TextStyles
import app.theme.ThemeMode
import design.WallpaperBackground
import design.pressClickable
import design.rememberMotionSpec
import app.model.MessageStatus
import app.media.MainViewModel

/**
 * Keeps no mutable state of its own; every value shown comes from the view model, composition
 * locals or state remembered inside each composable.
 */
object SettingsScreens2 {

    /** [themeModeSelector] as ComposeLambda kind 19 calls it (the caller's composer and change flags). */
    @JvmName("themeModeSelectorCall")
    @Suppress("UNUSED_PARAMETER")
    fun themeModeSelector(selectedMode: ThemeMode, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        (themeModeSelectorCall as ComposableLambda).invoke(selectedMode, onSelect, composer, 0)
    }

    /**
     * Adapter between the untyped Function1 taken by the bridge overload and the typed
     * themeModeSelector. The unchecked cast assumes the caller's function accepts a ThemeMode. The
     * bridge drops the caller's change flags and passes 0 in their place.
     */
    @Suppress("UNCHECKED_CAST")
    private val themeModeSelectorCall: @Composable (ThemeMode, Function1<*, *>) -> Unit = { mode, onSelect ->
        themeModeSelector(mode, onSelect as (ThemeMode) -> Unit)
    }

    /**
     * Seven ascending multipliers from 0.85 to 1.38, with the unscaled 1f at index 2, so a higher
     * index always means a larger scale.
     */
    val scaleSteps = listOf(0.85f, 0.92f, 1f, 1.08f, 1.16f, 1.26f, 1.38f)

    /**
     * Wallpaper tile for one preset, 92 by 140 dp. Selection is shown three ways: a 3 dp accent
     * border instead of a 1 dp neutral one, the selected flag in accessibility semantics, and a
     * primary-coloured caption. A press shrinks the tile to 95 percent through pressClickable.
     */
    @Composable
    fun ChatItem(
        preset: AvatarPreset,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        val palette = LocalPalette.current
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(92.dp, 140.dp)
                    .clip(RoundedCornerShape(Corners.wallpaperTile))
                    .border(
                        if (selected) 3.dp else 1.dp,
                        if (selected) palette.accent else palette.border,
                        RoundedCornerShape(Corners.wallpaperTile)
                    )
                    .semantics { this.selected = selected }
                    .pressClickable(0.95f, onClick = onClick)
            ) {
                // The tile previews its own wallpaper, not the one currently in use
                CompositionLocalProvider(LocalWallpaper provides preset) {
                    WallpaperPreview(preset, palette)
                }
            }
            // The caption colour follows the same selected flag as the border, so tile and label
            // always agree.
            Text(
                text = preset.title,
                color = if (selected) palette.primary else palette.textSecondary,
                style = TextStyles.caption
            )
        }
    }

    /**
     * The back button and the title are both placed in one full-width Box, so the title is centred
     * on the whole bar whatever the button's width. Because statusBarsPadding comes before
     * heightIn, the background also fills the area behind the status bar, while the 64 dp minimum
     * applies only to the content area below it.
     */
    @JvmStatic
    @Composable
    fun topBar(title: String, onBack: () -> Unit) {
        val palette = LocalPalette.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(palette.background)
                .statusBarsPadding()
                .heightIn(min = 64.dp)
                .padding(horizontal = Dimens.topBarPadding)
        )
        {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                HeaderIconButton(Icons.AutoMirrored.Filled.ArrowBack, "Назад", onBack)
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = palette.textPrimary,
                style = TextStyles.title.copy(fontSize = 20.sp)
            )
        }
    }

    /**
     * Three fixed segments, in the order system, light, dark. Each has weight 1f, so they share
     * the width equally. A segment is highlighted only when it equals selectedMode. Tapping calls
     * onSelect with that segment's mode and changes no state here; the highlight moves only when
     * the caller passes a new selectedMode.
     */
    @Composable
    fun themeModeSelector(selectedMode: ThemeMode, onSelect: (ThemeMode) -> Unit) {
        val palette = LocalPalette.current
        val modes = listOf(ThemeMode.SYSTEM, ThemeMode.LIGHT, ThemeMode.DARK)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Corners.segmented))
                .border(1.dp, palette.border, RoundedCornerShape(Corners.segmented))
                .background(palette.surface)
        ) {
            modes.forEachIndexed { index, mode ->
                val isSelected = mode == selectedMode
                // Each segment animates its own text colour. Because the list is fixed, every
                // animation keeps its place across recompositions. A damping ratio of 1 gives a
                // critically damped spring, so the colour settles without overshoot.
                // rememberMotionSpec receives that spring.
                val textColor by animateColorAsState(
                    if (isSelected) palette.primary else palette.textSecondary,
                    rememberMotionSpec(spring(dampingRatio = 1f, stiffness = 1200f)),
                    label = "seg"
                )
                // A divider goes before every segment except the first, so three segments get two
                // 1 dp dividers, each as tall as a segment.
                if (index > 0) {
                    // Divider between neighbouring segments
                    Box(
                        Modifier
                            .width(1.dp)
                            .height(52.dp)
                            .background(palette.border)
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp)
                        .semantics { selected = isSelected }
                        .pressClickable(0.97f, onClick = { onSelect(mode) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = when (mode) {
                            ThemeMode.SYSTEM -> "Системная"
                            ThemeMode.LIGHT -> "Светлая"
                            ThemeMode.DARK -> "Тёмная"
                        },
                        color = textColor,
                        maxLines = 1,
                        style = TextStyles.title
                    )
                }
            }
        }
    }

    /**
     * Appearance screen. The top bar sits outside the scrolling column, and weight(1f) gives the
     * column the remaining height, so the header stays fixed while the sections scroll. The
     * sections are text size, theme mode, a live preview and the wallpaper row.
     */
    @JvmStatic
    @Composable
    fun settingsScreen(
        vm: MainViewModel,
        onBack: () -> Unit
    ) {
        val palette = LocalPalette.current
        Column(
            Modifier
                .fillMaxSize()
                .background(palette.background)
        ) {
            topBar(title = "Оформление", onBack = onBack)

            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(horizontal = Dimens.screenPadding)
            ) {
                UppercaseLabel(
                    text = "Размер текста",
                    modifier = Modifier.padding(start = 0.dp)
                )

                SettingsCardGroup(padded = true) {
                    // TextSizeOptions gets the view model directly and handles reading and
                    // changing the text size itself.
                    TextSizeOptions(palette, vm)
                }

                UppercaseLabel(
                    text = "Тема",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = Dimens.itemSpacing,
                    )
                )

                // The bound reference vm::updateMode sends taps straight to the view model. The
                // highlighted segment then follows whatever vm.themeMode reports on the next
                // composition.
                themeModeSelector(selectedMode = vm.themeMode.value, onSelect = vm::updateMode)

                Spacer(modifier = Modifier.height(Dimens.screenPadding))

                // Sample conversation drawn over the current wallpaper
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(230.dp)
                        .clip(RoundedCornerShape(Corners.preview))
                ) {
                    // The wallpaper is drawn first in the Box, so the sample bubbles sit on top of
                    // it. It reads the wallpaper currently in effect, whereas each tile below
                    // provides its own.
                    WallpaperBackground(LocalWallpaper.current)
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Dimens.itemSpacing),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        MessageBubble(
                            text = "Выберите тему и обои — так будут выглядеть ваши чаты 🍎",
                            time = "12:30",
                            isOutgoing = false
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // Fixed sample reactions attached to the outgoing bubble. The list is
                            // not remembered, so it is rebuilt on every recomposition.
                            val reactions = listOf(
                                ReactionUi("🔥", 1, false),
                                ReactionUi("❤️", 1, true)
                            )
                            MessageBubble(
                                text = "Посмотрите, как красиво",
                                time = "12:31",
                                isOutgoing = true,
                                status = MessageStatus.READ,
                                reactions = reactions
                            )
                        }
                    }
                }

                UppercaseLabel(
                    text = "Обои чата",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = Dimens.itemSpacing,
                    )
                )

                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(bottom = Dimens.sectionSpacing),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                ) {
                    // A tile is selected when its preset id equals vm.wallpaperId. If the ids are
                    // unique, at most one tile is highlighted. A tap hands the whole preset to
                    // vm.setPreset.
                    AvatarPresets.presets.forEach { preset ->
                        ChatItem(
                            preset = preset,
                            selected = preset.id == vm.wallpaperId.value,
                            onClick = { vm.setPreset(preset) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Profile editor. The avatar opens the system image picker and uploads the chosen image. The
     * name and username fields are edited in local state and committed by the save button. Profile
     * colour and emoji status are changed through their own rows and a bottom sheet. The coroutine
     * scope from this composition is shared by every async helper, so their work is tied to this
     * screen.
     */
    @JvmStatic
    @Composable
    fun profileScreen(vm: MainViewModel, onBack: () -> Unit) {
        val palette = LocalPalette.current
        // The current user comes from the latest users map. If the id has no entry, user is null
        // and every field falls back to an empty string or 0.
        val user = vm.users.collectAsState().value[vm.currentUserId()]
        val scope = rememberCoroutineScope()

        // Keyed on the stored value, so typing keeps the edit while the saved name is unchanged.
        // When the stored name changes, for example after a save, the field is reset to it.
        // Username follows the same rule.
        val name = remember(user?.name) { mutableStateOf(user?.name ?: "") }
        val username = remember(user?.username) { mutableStateOf(user?.username ?: "") }
        val error = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        val saved = remember { mutableStateOf(false) }
        // && binds tighter than ||, so this is true when either field is non-blank and differs
        // from the saved value. Example: saved name "Anna", typed "Anna " enables saving. Clearing
        // the name to "" does not, because a blank field never counts as a change.
        val changed = name.value.isNotBlank() && name.value != user?.name ||
            username.value.isNotBlank() && username.value != user?.username

        Column(
            Modifier
                .fillMaxSize()
                .background(palette.background)
        ) {
            topBar(title = "Профиль", onBack = onBack)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .navigationBarsPadding()
                    .padding(horizontal = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                val uploading = remember { mutableStateOf(false) }
                val showStatusSheet = remember { mutableStateOf(false) }
                // GetContent hands back the picked Uri, or null if the picker is cancelled, and
                // uploadAvatar receives it unchanged. The uploading state is passed along, so the
                // badge below can switch to a spinner while that state is true.
                val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                    uploadAvatar(context, scope, vm, uploading, uri)
                }
                val pickPhoto: () -> Unit = remember(launcher) { { launcher.launch("image/*") } }

                Box {
                    // Show the name being typed, falling back to the saved one
                    val shownName = name.value.ifBlank { user?.name ?: "" }
                    AvatarImage(
                        shownName,
                        vm.currentUserId(),
                        96.dp,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { pickPhoto() },
                        photoUrl = MainViewModel.resolveAvatarUrl(user?.avatarUrl)
                    )
                    // Camera badge at the avatar's corner. The layered clips give a 34 dp circle
                    // in the background colour. Inside its 3 dp padding sits a 28 dp accent disc,
                    // so a 3 dp ring separates the badge from the photo. The 4 dp offset pushes it
                    // slightly past the avatar's edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(4.dp, 4.dp)
                            .size(34.dp)
                            .clip(CircleShape)
                            .background(palette.background)
                            .padding(3.dp)
                            .clip(CircleShape)
                            .background(palette.accent)
                            .clickable { pickPhoto() },
                        contentAlignment = Alignment.Center
                    ) {
                        // The spinner replaces the icon while uploading. The badge stays clickable
                        // either way, so another pick can start during an upload.
                        if (uploading.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = palette.onAccent,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Filled.PhotoCamera,
                                contentDescription = "Сменить фото",
                                modifier = Modifier.size(16.dp),
                                tint = palette.onAccent
                            )
                        }
                    }
                }

                SettingsCardGroup(padded = true) {
                    ProfileFields(name, username, saved, error)
                }

                // Keyed on the stored colour, so the picker resets when the saved colour changes.
                // It defaults to 0 when there is no user or no colour.
                val profileColor = remember(user?.color) { mutableStateOf(user?.color ?: 0) }
                UppercaseLabel(
                    text = "Цвет профиля",
                    modifier = Modifier.fillMaxWidth()
                )
                SettingsCardGroup(padded = true) {
                    ProfileColorPicker(vm, palette, profileColor, scope, context)
                }
                SettingsCardGroup {
                    EmojiStatusRow(user, palette, showStatusSheet)
                }

                // The sheet exists only while the flag is true. Dismissing it clears the flag
                // here. setEmojiStatus also gets the flag, so it can handle closing after a
                // selection.
                if (showStatusSheet.value) {
                    actionButton(
                        status = user?.emojiStatus,
                        onDismiss = { showStatusSheet.value = false },
                        onSelect = { status -> setEmojiStatus(context, scope, vm, showStatusSheet, status) }
                    )
                }

                // The label switches once saved is set. ProfileFields also receives saved, so it
                // can reset the label when the fields are edited again.
                val buttonText = if (saved.value) "Сохранено" else "Сохранить"
                // A new ChatSendTask is built on each tap and invoked at once with every piece of
                // state it may update. The button is enabled only when changed is true, and it
                // shows loading while saving is true.
                PrimaryButton(
                    text = buttonText,
                    onClick = { ChatSendTask(scope, saving, user, vm, name, username, saved, error).invoke() },
                    enabled = changed,
                    loading = saving.value
                )
            }
        }
    }

    /**
     * Main settings list. The whole column, header included, scrolls as one. The header is tinted
     * with the user's profile colour. Below it the card groups run in a fixed order: account info,
     * account, appearance, notifications, language, about and logout. Tapping the avatar or the
     * edit button both call onProfile.
     */
    @JvmStatic
    @Composable
    fun settingsContent(
        vm: MainViewModel,
        onAppearance: () -> Unit,
        onProfile: () -> Unit,
        onPrivacy: () -> Unit,
        onNotifications: () -> Unit,
        onData: () -> Unit,
        onLanguage: (String) -> Unit,
    ) {
        val palette = LocalPalette.current
        val context = LocalContext.current

        val user = vm.users.collectAsState().value[vm.currentUserId()]
        val langExpanded = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(palette.background)
                .verticalScroll(rememberScrollState())
        ) {
            // Header tinted with the user's profile colour
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                profileColorOf(user, vm.currentUserId()).copy(alpha = 0.28f),
                                palette.background
                            )
                        )
                    )
                    .statusBarsPadding()
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(Dimens.headerActionPadding)
                ) {
                    HeaderIconButton(Icons.Filled.Edit, "Изменить профиль", onProfile)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.screenPadding, bottom = Dimens.sectionSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AvatarImage(
                        user?.name ?: "",
                        vm.currentUserId(),
                        96.dp,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(onClick = onProfile),
                        photoUrl = MainViewModel.resolveAvatarUrl(user?.avatarUrl)
                    )
                    Spacer(Modifier.height(Dimens.screenPadding))
                    Row(
                        modifier = Modifier.padding(horizontal = Dimens.sectionSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = user?.name ?: "",
                            color = palette.textPrimary,
                            textAlign = TextAlign.Center,
                            style = TextStyles.headline
                        )
                        // The badge is shown only for a loaded user marked verified. The emoji
                        // status appears only when the user has one set.
                        if (user != null && user.verified) {
                            VerifiedBadge(24.dp, Modifier.padding(start = 6.dp))
                        }
                        val emojiStatus = user?.emojiStatus
                        if (emojiStatus != null) {
                            EmojiStatus(emojiStatus, 28.dp, Modifier.padding(start = 6.dp))
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    // A set username is shown with an @ prefix. A null username, or a missing
                    // user, shows the prompt to set one instead.
                    Text(
                        text = user?.username?.let { "@$it" } ?: "Задайте имя пользователя",
                        color = palette.primary,
                        style = TextStyles.body
                    )
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
                SettingsCardGroup { AccountInfoRows(user, context) }
                SettingsCardGroup { AccountRows(onProfile, onPrivacy, vm, onData) }
                SettingsCardGroup { AppearanceRows(vm, onAppearance, onLanguage) }
                SettingsCardGroup { NotificationRows(onLanguage, vm, onNotifications) }
                SettingsCardGroup { LanguageRows(vm, onLanguage) }
                SettingsCardGroup { AboutRows(palette) }
                // The flag given to LogoutRow is the one that opens the confirmation dialog at the
                // end of this function. The confirm and dismiss buttons receive the same flag, so
                // they can close it.
                SettingsCardGroup { LogoutRow(langExpanded) }
                Spacer(Modifier.height(Dimens.screenPadding))
            }
        }

        // The dialog is placed outside the scrolling column. Tapping outside it or pressing back
        // clears the flag through onDismissRequest.
        if (langExpanded.value) {
            AlertDialog(
                onDismissRequest = { langExpanded.value = false },
                confirmButton = { LogoutConfirmButton(vm, langExpanded) },
                dismissButton = { LogoutDismissButton(langExpanded) },
                title = { LogoutDialogTitle() },
                text = { LogoutDialogText() },
                shape = RoundedCornerShape(28.dp),
                containerColor = palette.surface
            )
        }
    }

    /**
     * Emoji status picker in a modal bottom sheet, which needs the experimental Material 3 opt-in.
     * The current status is passed so the picker can mark it. onSelect takes String?, so null can
     * be delivered as a choice. Closing the sheet is left to the caller through onDismiss.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun actionButton(
        status: String?,
        onDismiss: () -> Unit,
        onSelect: (String?) -> Unit
    ) {
        val palette = LocalPalette.current
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = palette.surface
        ) {
            EmojiStatusPicker(palette, status, onSelect)
        }
    }

}
