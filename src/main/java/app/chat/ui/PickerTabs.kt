/*
 * Provides chat-screen composables: a picker panel that switches between an emoji grid and a
 * sticker panel, an icon-plus-label action row, and a popup anchored to a message that hosts the
 * message action sheet. It also has two small state helpers. The picker's tab index is kept with
 * rememberSaveable, and the popup's position provider is remembered per anchor side. JvmName with
 * JvmMultifileClass puts these top-level functions into the shared ChatScreenKt facade class with
 * any other file that declares the same name.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles

fun booleanValue(state: MutableState<Boolean>): Boolean = state.value

/**
 * Places the caret at the end with a collapsed range, so "cat" gets selection 3..3 and further
 * typing appends. Results are reset to an empty list so results from the previous query are not
 * shown; the Any? type lets any result holder be passed.
 */
fun setSearchText(query: MutableState<TextFieldValue>, results: MutableState<Any?>, text: String) {
    query.value = TextFieldValue(text, TextRange(text.length))
    results.value = emptyList<Any?>()
}

/**
 * Панель выбора: вкладки «Эмодзи» | «Стикеры» (только при наличии стикеров), под ними сетка эмодзи или стикеры.
 */
@Composable
fun showPickerTabs(
    viewModel: MainViewModel?,
    onEmojiSelected: (String) -> Unit,
    onStickerSelected: ((String) -> Unit)?,
) {
    val palette = LocalPalette.current
    // Tab 0 is emoji and tab 1 is stickers; rememberSaveable keeps the choice across configuration
    // changes.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // The height is fixed at 300dp, and both content branches use weight(1f) to fill whatever the
    // optional tab row leaves.
    Column(modifier = Modifier.fillMaxWidth().height(300.dp).background(palette.surface)) {
        // The tab row appears only when both a sticker callback and a view model exist; otherwise
        // the panel shows only the emoji grid.
        if (onStickerSelected != null && viewModel != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.paddingScreen, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // withIndex gives 0 for "Эмодзи" and 1 for "Стикеры", which match the values
                // stored in selectedTab.
                for ((index, label) in listOf("Эмодзи", "Стикеры").withIndex()) {
                    val selected = selectedTab.intValue == index
                    Text(
                        text = label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (selected) palette.accentContainer else Color.Transparent)
                            .clickable { selectedTab.intValue = index }
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        color = if (selected) palette.accent else palette.ink3,
                        style = TextStyles.labelSmall.copy(fontWeight = TextStyles.labelLarge.fontWeight),
                    )
                }
            }
        }
        // The null checks are repeated so a restored tab of 1 falls back to the emoji grid when
        // sticker support is absent; they also smart-cast both values to non-null for
        // StickerPanel.
        if (selectedTab.intValue != 0 && onStickerSelected != null && viewModel != null) {
            // The two lambdas send sticker-set loading and set selection back to the view model.
            StickerPanel(
                viewModel,
                onStickerSelected,
                { viewModel.loadStickerSets() },
                { viewModel.selectStickerSet(it) },
                Modifier.fillMaxWidth().weight(1f),
            )
        } else {
            // Adaptive columns fit as many 48dp-minimum cells as the width allows; for example,
            // 300dp of usable width gives 6 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(48.dp),
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(
                    Dimens.paddingHorizontal,
                    Dimens.paddingVertical,
                    Dimens.paddingHorizontal,
                    Dimens.paddingVertical,
                ),
            ) {
                // The grid's items come from emojiItems, which receives the selection callback.
                emojiItems(onEmojiSelected)
            }
        }
    }
}

/** Строка действия: иконка + подпись (без подписи, если она null). */
@Composable
fun showSectionHeader(
    icon: ImageVector,
    label: String?,
    description: String? = label,
    enabled: Boolean = false,
    onTap: () -> Unit,
) {
    val theme = LocalPalette.current
    // Here enabled only switches the colour to danger for destructive actions; the row stays
    // clickable either way.
    val fg = if (enabled) theme.danger else theme.ink
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onTap)
            .semantics { if (description != null) contentDescription = description }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description of its own because the row's semantics carries it.
        Icon(icon, null, modifier = Modifier.size(20.dp), tint = fg)
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp),
                color = fg,
                style = TextStyles.bodyLarge,
            )
        }
    }
}

@Composable
fun showOptionsDialog(
    origin: Boolean,
    title: String?,
    text: String,
    canDelete: Boolean,
    canEdit: Boolean,
    canComplain: Boolean,
    onDismiss: () -> Unit,
    onAddStickers: (String) -> Unit,
    onReply: () -> Unit,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    canReply: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onComplain: (() -> Unit)?,
    hasSignature: Boolean,
) {
    val theme = LocalPalette.current
    val context = LocalContext.current
    // Turns the 8dp gap into pixels at the current density, so a density of 2.0 gives 16px for
    // AnchorPositionProvider.
    val offsetPx = with(LocalDensity.current) { 8.dp.roundToPx() }
    // The provider is recreated only when the anchor side changes.
    val positionProvider = remember(origin) { AnchorPositionProvider(offsetPx, origin) }
    // Because the popup is focusable, it takes focus, and back presses or taps outside call
    // onDismiss through onDismissRequest.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        // Every action flag and callback is passed through by name. Theme and context come from
        // composition locals, and origin affects only the placement.
        MessageActionsSheet(
            theme = theme,
            onComplain = onComplain,
            title = title,
            onAddStickers = onAddStickers,
            canDelete = canDelete,
            onReply = onReply,
            onEdit = onEdit,
            text = text,
            context = context,
            onDismiss = onDismiss,
            canEdit = canEdit,
            hasSignature = hasSignature,
            onShare = onShare,
            canComplain = canComplain,
            onCopy = onCopy,
            canReply = canReply,
            onDelete = onDelete,
        )
    }
}
