/*
 * Builds the sticker-pack UI in Compose: a full-screen flow, a bottom sheet and a picker grid. The
 * full screen first shows a form to create a pack, then a grid for adding stickers from picked
 * images. The sheet loads a pack by slug so the user can preview it, send a sticker or install the
 * pack. The picker grid lists the loaded packs. Work goes through MainViewModel suspend calls
 * launched on a remembered coroutine scope, and local remembered state (current pack, busy, error)
 * decides which branch renders. Every sticker cell goes through stickerItem, and fullSpanItem lets
 * headers and buttons span a whole grid row.
 */
@file:JvmName("StickerScreensKt")

package app.chat.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.stickers.builtinStickerIds
import app.ui.image.MediaImage
import app.ui.theme.AppText
import app.theme.Dimens
import app.ui.theme.LocalPalette
import app.ui.widgets.ConfirmDialog
import app.ui.widgets.EmojiIcon
import app.level.SectionCard
import app.ui.widgets.spellOut
import dev.messenger.core.Media
import dev.messenger.core.StickerPack
import kotlinx.coroutines.launch

/**
 * These emoji can be attached to a new sticker; the pack screen shows them as a scrolling row and
 * tags each upload with the one selected.
 */
val stickerEmojis = listOf(
    "🙂", "😂", "😍", "😎", "🥳", "😢", "😡", "😱", "🤔", "😴", "👍", "👋", "🙏", "❤️", "🔥", "🎉", "💩", "🤡"
)

/**
 * Shows a two-phase screen: while created is null it shows the creation form, and once a pack is
 * passed in or created it switches to the sticker grid of that pack. Every MainViewModel call runs
 * on scope, with busy set around it.
 */
@Composable
fun stickerPackScreen(
    vm: MainViewModel,
    pack: StickerPack?,
    onClose: () -> Unit,
) {
    val p = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as pack and is replaced by each non-null result of createStickerPack or addSticker;
    // remember has no key, so a different pack argument on a later recomposition does not replace
    // it.
    var created by remember { mutableStateOf(pack) }
    var title by remember { mutableStateOf("") }
    var slug by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var err by remember { mutableStateOf<String?>(null) }
    var emoji by remember { mutableStateOf("🙂") }

    // Sets busy and clears err before the suspend call, so the button shows progress and an old
    // message disappears; a null result keeps the form and shows the message, a pack switches the
    // screen to the grid.
    fun createPack() {
        scope.launch {
            busy = true
            err = null
            val res = vm.createStickerPack(title, slug)
            busy = false
            if (res != null) created = res else err = "Не удалось создать пак (slug должен быть уникальным)"
        }
    }

    // System back closes the screen through onClose in both phases.
    BackHandler(onBack = onClose)
    // A picked image becomes a new sticker of the open pack, tagged with the selected emoji
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val current = created
        if (uri != null && current != null) {
            scope.launch {
                busy = true
                // A null result leaves created unchanged and shows no error; busy is cleared once
                // the call returns.
                vm.addSticker(ctx, current, uri, emoji)?.let { created = it }
                busy = false
            }
        }
    }

    Column(Modifier.fillMaxSize().background(p.bg)) {
        BottomBarTitle(created?.title ?: "Новый набор", onClose)
        // A local copy lets the null check smart-cast, which a delegated state property does not
        // allow.
        val current = created
        if (current == null) {
            Column(
                Modifier.weight(1f)
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .padding(horizontal = Dimens.lg),
                verticalArrangement = Arrangement.spacedBy(Dimens.md),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier.padding(top = Dimens.md).size(88.dp).clip(RoundedCornerShape(28)).background(p.card),
                    contentAlignment = Alignment.Center,
                ) {
                    EmojiIcon("😺", 60.dp)
                }
                Text("Свой набор стикеров", color = p.ink, textAlign = TextAlign.Center, style = AppText.title)
                Text(
                    "Придумайте название и короткое имя — по ссылке друзья добавят набор себе.",
                    color = p.ink2,
                    textAlign = TextAlign.Center,
                    style = AppText.body,
                )
                SectionCard(Modifier, true) {
                    OutlinedTextField(
                        value = title,
                        onValueChange = { title = it },
                        label = { Text("Название") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    OutlinedTextField(
                        value = slug,
                        onValueChange = { slug = it },
                        label = { Text("Короткое имя") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    err?.let { Text(it, color = p.ink2, style = AppText.body) }
                }
                // The fourth argument is true only for a non-blank title and a slug of at least
                // three characters; for example title "Cats" with slug "ct" gives false.
                ConfirmDialog(
                    "Создать набор",
                    { createPack() },
                    Modifier.fillMaxWidth(),
                    title.isNotBlank() && slug.length >= 3,
                    busy,
                )
                Spacer(Modifier.height(Dimens.lg))
            }
        } else {
            // Adaptive fits as many columns of at least 92dp as the width allows; with 328dp of
            // content width and 8dp spacing, (328 + 8) / (92 + 8) gives 3 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(92.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(Dimens.lg, Dimens.sm, Dimens.lg, Dimens.sm),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The emoji row takes a full row above the cells, so the choice is made before
                // tapping the add cell.
                fullSpanItem {
                    Row(
                        Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        stickerEmojis.forEach { e ->
                            Box(Modifier.clickable { emoji = e }) {
                                EmojiIcon(e, 32.dp, selected = e == emoji)
                            }
                        }
                    }
                }
                // The add cell is disabled while busy, so a second upload cannot start until the
                // current one returns.
                item {
                    Box(
                        Modifier.aspectRatio(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .background(p.card)
                            .clickable(enabled = !busy) { picker.launch("image/*") },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("+", color = p.ink, style = AppText.title)
                    }
                }
                // Each sticker is the first commit's cell (ItemContentRenderer kind 3): its picture with its emoji.
                val cell = ItemContentRenderer(current, p, vm, 3)
                // Items are created by index, and each index is passed with the grid item scope to
                // the cell renderer.
                items(current.stickers.size) { index -> cell(this, index) }
            }
        }
    }
}

/**
 * Opens a bottom sheet that previews a pack by slug. pack and error are keyed by slug, so a new
 * slug resets them and starts a fresh load; busy is not keyed and carries over.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun stickerPackSheet(
    vm: MainViewModel,
    slug: String,
    onDismiss: () -> Unit,
    onSend: ((Media) -> Unit)?,
    onOpen: ((StickerPack) -> Unit)?,
) {
    val p = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var pack by remember(slug) { mutableStateOf<StickerPack?>(null) }
    var error by remember(slug) { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }

    // Re-runs when slug changes and cancels the previous load; a null result turns into the
    // not-found message instead of a pack.
    LaunchedEffect(slug) {
        val loaded = vm.stickerPackBySlug(slug)
        if (loaded != null) pack = loaded else error = "Набор не найден"
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = p.sheet,
    ) {
        val current = pack
        val message = error
        // The order matters: a loaded pack wins, then an error message, and otherwise a spinner
        // shows while the load is pending.
        when {
            current != null -> {
                Text(current.title, color = p.ink, style = AppText.title, modifier = Modifier.padding(horizontal = Dimens.lg))
                // With fill = false the grid can shrink to leave room for the install button but
                // does not stretch to fill the sheet.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(72.dp),
                    modifier = Modifier.weight(1f, fill = false),
                    contentPadding = PaddingValues(Dimens.lg, Dimens.sm, Dimens.lg, Dimens.sm),
                ) {
                    items(current.stickers.map { it.media }) { s ->
                        Box(Modifier.clickable(enabled = onSend != null) { onSend?.invoke(s); onDismiss() }) {
                            stickerItem(vm, s, 64.dp)
                        }
                    }
                }
                // The button is disabled and shown busy during the install, and onOpen receives
                // the same pack only after installStickerPack returns.
                ConfirmDialog(
                    "Добавить набор",
                    {
                        scope.launch {
                            busy = true
                            vm.installStickerPack(ctx, current)
                            busy = false
                            onOpen?.invoke(current)
                        }
                    },
                    Modifier.fillMaxWidth().padding(Dimens.lg),
                    !busy,
                    busy,
                )
            }
            message != null -> Text(message, color = p.ink2, style = AppText.body, modifier = Modifier.padding(Dimens.lg))
            else -> Box(Modifier.fillMaxWidth().padding(Dimens.lg), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Chooses how to draw one sticker from its id alone: ids in builtinStickerIds become an emoji
 * icon, and any other id is loaded from its media URL.
 */
@Composable
@JvmName("stickerItem")
fun stickerItem(vm: MainViewModel, m: Media, size: Dp, selected: Boolean = false) {
    // Built-in stickers are drawn as emoji, the rest are loaded as images
    if (m.id in builtinStickerIds) {
        EmojiIcon(spellOut(m.id), size, selected = selected)
    } else {
        // Fit keeps the whole image visible inside the square of the given size.
        MediaImage(vm.mediaUrl(m), "Стикер", Modifier.size(size), contentScale = ContentScale.Fit)
    }
}

/**
 * Requests the packs once on first composition (key Unit). It then gives each pack in
 * vm.stickerPacks a full-width, tappable title followed by its stickers, and ends with a create
 * button.
 */
@Composable
fun stickerPacksGrid(
    vm: MainViewModel,
    onPick: (Media) -> Unit,
    onCreate: () -> Unit,
    onOpenPack: (StickerPack) -> Unit,
    modifier: Modifier,
) {
    val p = LocalPalette.current
    LaunchedEffect(Unit) { vm.loadStickerPacks() }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(76.dp),
        modifier = modifier,
        contentPadding = PaddingValues(Dimens.sm, Dimens.xs, Dimens.sm, Dimens.xs),
    ) {
        vm.stickerPacks.forEach { pack ->
            fullSpanItem {
                Text(pack.title, color = p.ink, style = AppText.title, modifier = Modifier.clickable { onOpenPack(pack) })
            }
            // Tapping a sticker hands its media to onPick; this grid does not close or dismiss
            // anything itself.
            items(pack.stickers.map { it.media }) { s ->
                Box(Modifier.clickable { onPick(s) }) {
                    stickerItem(vm, s, 64.dp)
                }
            }
        }
        fullSpanItem {
            // Here the button is always enabled and never shows busy; onCreate decides what
            // creation opens.
            ConfirmDialog("Создать набор", onCreate, Modifier.fillMaxWidth(), true, false)
        }
    }
}

/**
 * maxLineSpan equals the current column count, so the item fills a whole row however many adaptive
 * columns there are.
 */
fun LazyGridScope.fullSpanItem(content: @Composable () -> Unit) {
    item(span = { GridItemSpan(maxLineSpan) }) { content() }
}

/** Sets a flag state, as ProfileSaveAction kind 2 marks the new-pack form busy (a delegated property's setter). */
fun setState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
