/*
 * Draws the chat screen's top bar: an optional back button, a tappable profile area with avatar,
 * title, badges and an animated subtitle, and an overflow menu with search, mute and profile
 * actions. The file annotations put these top-level functions into the JVM class ChatScreenKt,
 * which other files with the same JvmName may also add to. The menu's open flag is a remembered
 * MutableState inside ChatTopBar that is passed to ChatMenuItem, and each item clears it before
 * running its action. Every action is a caller-supplied callback, so the bar keeps no other state.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.level.Avatar
import components.EmojiStatus
import components.NumberBadge
import components.VerifiedBadge
import design.IconButtonSize
import design.LocalAppColors
import design.ScreenHorizontalPadding
import design.TitleTextStyle
import design.pressScaleClickable
import icons.BackIcon
import vectoricons.DotsThreeVertical

    @Composable
    fun ChatTopBar(
        title: String,
        chatId: Long,
        avatarColor: Long,
        avatarUrl: String?,
        isSavedMessages: Boolean,
        badgeCount: Int,
        isVerified: Boolean,
        emojiStatus: String?,
        subtitle: String?,
        isOnline: Boolean,
        isTyping: Boolean,
        onBack: (() -> Unit)?,
        onProfileClick: () -> Unit,
        isMuted: Boolean,
        onSearchClick: () -> Unit,
        onToggleMute: () -> Unit
    ) {
        val colors = LocalAppColors.current
        // The background sits on the outer Column, so it also fills the status bar inset and the
        // area behind the divider, not just the 56dp content row.
        Column(modifier = Modifier.fillMaxWidth().background(colors.background, RectangleShape)) {
            // statusBarsPadding comes before heightIn, so the 56dp minimum applies to the content
            // below the inset, and the row's full height is the inset plus at least 56dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .heightIn(min = 56.dp)
                    .padding(start = ScreenHorizontalPadding, end = ScreenHorizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null onBack means the screen has no back navigation, for example at the root
                // of a two-pane layout where the caller passes null.
                if (onBack != null) {
                    HeaderIconButton(BackIcon, "Назад", onBack)
                } else {
                    // keeps the title aligned when there is no back button
                    Spacer(Modifier.width(IconButtonSize))
                }
                // weight(1f) gives the profile area all the width left between the back slot and
                // the menu button. clip comes before the click modifier, so anything it draws
                // stays inside the 14dp rounded corners.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .pressScaleClickable(0.98f, onClick = onProfileClick)
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isSavedMessages) {
                        // Both branches pass the same key, built from chatId (chat 42 gives
                        // "avatar-42"), so the regular and saved-messages avatars share one key
                        // per chat.
                        SavedMessagesAvatar(38.dp, sharedAvatarModifier("avatar-$chatId"))
                    } else {
                        Avatar(
                            title,
                            avatarColor,
                            38.dp,
                            modifier = sharedAvatarModifier("avatar-$chatId"),
                            imageUrl = avatarUrl
                        )
                    }
                    Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f, fill = false) lets a long title shrink and keep room for
                            // the badges. It does not stretch a short title, so the badges stay
                            // right after the text instead of being pushed to the end.
                            Text(
                                text = title,
                                modifier = Modifier.weight(1f, fill = false),
                                color = colors.textPrimary,
                                maxLines = 1,
                                style = TitleTextStyle.copy(fontSize = 17.sp, lineHeight = 21.sp)
                            )
                            if (isVerified) {
                                VerifiedBadge(16.dp, Modifier.padding(start = 4.dp))
                            }
                            if (emojiStatus != null) {
                                EmojiStatus(emojiStatus, 18.dp, Modifier.padding(start = 4.dp))
                            }
                            // Only a positive count shows the badge, so zero or a negative count
                            // hides it.
                            if (badgeCount > 0) {
                                NumberBadge(badgeCount, 18.dp, Modifier.padding(start = 5.dp))
                            }
                        }
                        // The content is keyed on the subtitle string, so every text change
                        // crossfades. A change to or from null fades the line out or in, because a
                        // null state renders nothing.
                        AnimatedContent(
                            targetState = subtitle,
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "sub"
                        ) { subtitleText ->
                            if (subtitleText != null) {
                                // Online or typing status is shown at full strength. Any other
                                // subtitle, such as a last-seen line, is drawn at 60% alpha.
                                Text(
                                    text = subtitleText,
                                    color = if (isOnline || isTyping) colors.textPrimary else colors.textPrimary.copy(alpha = 0.6f),
                                    maxLines = 1,
                                    fontSize = 13.sp
                                )
                            }
                        }
                    }
                }
                Box {
                    // Held with remember rather than rememberSaveable, so the menu starts closed
                    // again whenever the bar is recreated, for example after a configuration
                    // change.
                    val menuExpanded = remember { mutableStateOf(false) }
                    HeaderIconButton(DotsThreeVertical, "Ещё", { menuExpanded.value = true })
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                        shape = RoundedCornerShape(16.dp),
                        containerColor = LocalAppColors.current.background
                    ) {
                        ChatMenuItem(menuExpanded, Icons.Default.Search, "Поиск", onSearchClick)
                        // The label names the action the toggle will perform. When isMuted is true
                        // it offers to turn notifications back on.
                        ChatMenuItem(
                            menuExpanded,
                            Icons.Default.Notifications,
                            if (isMuted) "Включить уведомления" else "Выключить уведомления",
                            onToggleMute
                        )
                        // Uses the same callback as tapping the header, so both paths open the
                        // profile in the same way.
                        ChatMenuItem(menuExpanded, Icons.Default.Info, "Профиль", onProfileClick)
                    }
                }
            }
            // bottom divider line
            Box(Modifier.fillMaxWidth().heightIn(min = 1.dp).background(colors.divider, RectangleShape))
        }
    }

    /**
     * Marked non-restartable, so it only recomposes when its caller does. Every item sets the
     * shared flag to false before calling onClick, which closes the menu even if the action opens
     * other UI. The icon has a null content description because the text label already describes
     * it.
     */
    @Composable
    @NonRestartableComposable
    fun ChatMenuItem(menuExpanded: MutableState<Boolean>, icon: ImageVector, text: String, onClick: () -> Unit) {
        DropdownMenuItem(
            text = { Text(text) },
            onClick = {
                menuExpanded.value = false
                onClick()
            },
            leadingIcon = { Icon(icon, contentDescription = null) }
        )
    }
