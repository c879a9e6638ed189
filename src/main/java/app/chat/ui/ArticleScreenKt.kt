/*
 * Builds the article feature's screens: an editor that turns a list of editable blocks into an
 * Article, compact cards that preview an article described by a Media item, and a reader that
 * renders a loaded Article block by block. In the editor, all state lives in remembered
 * MessageDraft objects held in a snapshot list. insertBlock adds to that list and launches the
 * media pickers, whose results upload through MainViewModel and fill the waiting block.
 * buildArticle converts the list into an Article for the live stats, the draft autosave and
 * publishing. New-article drafts and the reader's scroll position are both kept in vm.draftPrefs,
 * under per-chat and per-title keys. blockEditor and blockContent switch on the same type strings,
 * so each block kind has an editing form and a reading form.
 */
@file:JvmName("ArticleScreenKt")

package app.chat.ui

import android.content.Intent

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dev.messenger.core.Article
import dev.messenger.core.ArticleBlock
import dev.messenger.core.Media
import dev.messenger.core.TextEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.media.ArticleEdit
import app.media.MainViewModel
import icons.ArrowDownIcon
import icons.ArrowUpIcon
import icons.BoldIcon
import icons.CloseIcon
import icons.CodeIcon
import icons.DividerIcon
import icons.EditIcon
import icons.ImageIcon
import icons.ItalicIcon
import icons.ListIcon
import icons.ListNumbersIcon
import icons.PlayIcon
import icons.QuoteIcon
import icons.SpoilerIcon
import icons.TableIcon
import icons.TrashIcon
import icons.VideoIcon
import media.MediaImage
import richtext.buildEntityText
import richtext.entityTaps
import app.theme.Dimens
import theme.LocalPalette
import theme.TS
import util.charCount
import util.json
import util.readingMinutes

/**
 * Shared by paragraph, list and quote text in both the editor and the reader, so a block keeps the
 * same font size and line height when it goes from editing to reading. Headings use their own
 * styles instead.
 */
val defaultTextStyle = TextStyle(fontSize = 18.sp, lineHeight = 28.sp)

/**
 * Pill-shaped button for the editor's bottom insert bar. The whole 38dp-high row, rounded by half
 * its height, is the click target, and a tinted 18dp icon sits before the label.
 */
@Composable fun menuItem(icon: ImageVector, label: String, onClick: () -> Unit) {
    val p1 = LocalPalette.current
    Row(
        Modifier.height(38.dp).clip(RoundedCornerShape(19.dp)).background(p1.surfaceVariant).clickable(onClick = onClick).padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description because the label text beside it already names the action.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = p1.ink2)
        Text(text = label, color = p1.ink, style = TS.bodyLarge.copy(fontWeight = FontWeight.SemiBold))
    }
}

/** редактор статьи — заголовок, обложка и блоки контента */
@Composable fun articleEditor(vm: MainViewModel, articleEdit: ArticleEdit, onClose: () -> Unit) {
    val p1 = LocalPalette.current
    val scope = rememberCoroutineScope()
    // existing is non-null when a published article is being edited. Every branch below that
    // distinguishes a new article from an edit tests it for null.
    val existing = articleEdit.existing
    // для новой статьи восстанавливаем сохранённый черновик
    val draft = remember(articleEdit) {
        // Only new articles look for a draft. The key is draft_ plus the chat id, the same key the
        // autosave effect writes and a successful publish removes. A stored string that no longer
        // decodes as an Article is swallowed by runCatching and treated as no draft at all.
        if (existing == null) {
            vm.draftPrefs.getString("draft_${articleEdit.chatId}", null)?.let { runCatching { json.decodeFromString(Article.serializer(), it) }.getOrNull() }
        } else null
    }
    // Editing wins over a draft: the fields below are seeded from the existing article if there is
    // one, otherwise from the draft, otherwise they start empty.
    val a1 = existing ?: draft
    // Keyed on articleEdit, so a different edit request re-seeds the title, cover and blocks
    // instead of keeping the previous ones.
    val title = remember(articleEdit) { mutableStateOf(a1?.title ?: "") }
    val cover = remember(articleEdit) { mutableStateOf<Media?>(a1?.cover) }
    // Null means no cover upload is running. A value means an upload is in progress; it is fed by
    // uploadArticleMedia's callback and drives both the ring over the cover and the isUploading
    // flag.
    val coverProgress = remember { mutableStateOf<Float?>(null) }
    val blocks = remember(articleEdit) {
        // Each stored block becomes a MessageDraft. List blocks are edited as one line per item,
        // so items ["milk", "eggs"] become the text "milk\neggs". buildArticle splits that back
        // with lines(), which gives the same items as long as no item contains a line break.
        mutableStateListOf<MessageDraft>().also { list ->
            a1?.blocks?.forEach { b ->
                val d = MessageDraft(b.type, if (b.type != "ul" && b.type != "ol") b.text else b.items.joinToString("\n"), b.entities)
                // Table rows are copied only when present, so a table block without rows keeps
                // whatever rows a new MessageDraft starts with.
                if (b.segments.isNotEmpty()) d.setRows(b.segments)
                d.media.value = b.media
                d.caption.value = b.caption
                list.add(d)
            }
            // The editor never opens with zero blocks: a missing or empty article gets one empty
            // paragraph to type into.
            if (list.isEmpty()) list.add(MessageDraft("p"))
        }
    }
    // serialId of the block whose toolbars are visible. insertBlock also reads it to place a new
    // block right after the selected one.
    val selectedId = remember { mutableStateOf<Long?>(null) }
    val isPublishing = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Recomputed on every recomposition from the cover progress and each block's progress. While
    // any upload runs, the publish button is greyed and disabled, so publishing cannot start with
    // media still on its way.
    val isUploading = coverProgress.value != null || blocks.any { it.uploadProgress.value != null }

    if (existing == null) {
        // Autosave for new articles only. snapshotFlow re-runs buildArticle whenever snapshot
        // state it reads changes, such as the title, the cover, the block list or a block's media
        // and caption. Each emitted Article is serialized into the draft key. The effect restarts
        // when articleEdit changes and stops when the editor leaves composition.
        LaunchedEffect(articleEdit) {
            snapshotFlow { buildArticle(blocks, title, cover) }.collect { a ->
                vm.draftPrefs.edit().putString("draft_${articleEdit.chatId}", json.encodeToString(Article.serializer(), a)).apply()
            }
        }
    }
    // System back never closes the editor directly. Like the close icon, it only opens the
    // confirmation dialog.
    BackHandler { showExitDialog.value = true }

    // блок, ожидающий выбранный файл
    val focusedBlock = remember { mutableStateOf<MessageDraft?>(null) }
    // One image launcher serves both the cover and image blocks. This flag is set just before the
    // cover box launches the picker, and it tells the result callback which target the picked
    // image belongs to. It is cleared on every cover result, whether something was picked or the
    // pick was cancelled.
    val pickingCover = remember { mutableStateOf(false) }
    // Image picker result. When pickingCover is set, a non-null uri is uploaded as the cover while
    // coverProgress tracks it. Otherwise the result goes to the block stored in focusedBlock.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (pickingCover.value) {
            pickingCover.value = false
            if (uri != null) {
                scope.launch {
                    // Progress starts at 0 so the ring appears at once. The callback updates it
                    // during the upload, and the null set afterwards hides the ring and re-enables
                    // publishing.
                    coverProgress.value = 0f
                    cover.value = vm.uploadArticleMedia(uri) { coverProgress.value = it }
                    coverProgress.value = null
                }
            }
        } else {
            // focusedBlock is read and cleared before anything else, so a later result is not
            // delivered to the same block again. A cancelled pick (null uri) removes a block that
            // still has no media, which is the state of a block just created by insertBlock. A
            // block that already holds media is kept.
            val target = focusedBlock.value
            focusedBlock.value = null
            if (target != null) {
                if (uri == null) {
                    if (target.media.value == null) blocks.remove(target)
                } else {
                    // The local uri gives the block a preview immediately, before the upload
                    // finishes and media is set.
                    target.localUri.value = uri
                    scope.launch {
                        target.uploadProgress.value = 0f
                        target.media.value = vm.uploadArticleMedia(uri) { target.uploadProgress.value = it }
                        target.uploadProgress.value = null
                    }
                }
            }
        }
    }
    // The video picker repeats the block branch of the image picker. It has no cover case, because
    // the cover box only ever launches the image picker.
    val videoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val target = focusedBlock.value
        focusedBlock.value = null
        if (target != null) {
            if (uri == null) {
                if (target.media.value == null) blocks.remove(target)
            } else {
                target.localUri.value = uri
                scope.launch {
                    target.uploadProgress.value = 0f
                    target.media.value = vm.uploadArticleMedia(uri) { target.uploadProgress.value = it }
                    target.uploadProgress.value = null
                }
            }
        }
    }

    // Shared by the close icon and system back. The wording depends on the mode: a new article
    // keeps its draft through the autosave, while an edit has no saved copy of unsaved changes.
    // Confirming only calls onClose; nothing is deleted here.
    if (showExitDialog.value) {
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showExitDialog.value = false; onClose() }) { Text("Выйти", color = p1.accent) }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog.value = false }) { Text("Остаться", color = p1.ink2) }
            },
            title = { Text(if (existing == null) "Выйти из редактора?" else "Отменить изменения?", color = p1.ink) },
            text = { Text(if (existing == null) "Черновик сохранится" else "Несохранённые правки пропадут", color = p1.ink2) },
            containerColor = p1.surface,
        )
    }

    // overlayScreen clears focus on entry and swallows background taps so they do not reach the
    // screen below. imePadding keeps the insert bar above the keyboard.
    Column(Modifier.fillMaxSize().background(p1.surface).overlayScreen().statusBarsPadding().imePadding()) {
        Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            iconButton(CloseIcon, "Закрыть") { showExitDialog.value = true }
            Column(Modifier.weight(1f).padding(start = 4.dp)) {
                Text(if (existing == null) "Новая статья" else "Изменение статьи", style = TS.headlineSmall, color = p1.ink)
                // A fresh Article is built on every recomposition of this header, only to compute
                // the reading time and character count shown under the title. It is not stored.
                val preview = buildArticle(blocks, title, cover)
                Text("≈ ${readingMinutes(preview)} мин чтения · ${charCount(preview)} знаков", style = TS.bodyLarge, color = p1.ink3)
            }
            // Publish button. It is disabled while publishing or uploading, and the click lambda
            // checks the upload state once more before launching.
            Box(
                Modifier.padding(end = 6.dp).height(38.dp).clip(RoundedCornerShape(19.dp))
                    .background(if (isUploading) p1.surfaceVariant else p1.accent)
                    .clickable(enabled = !isPublishing.value && !isUploading) {
                        if (!isUploading) {
                            // A new article goes to publishArticle and an edit goes to
                            // updateArticle; both report success as a Boolean. On success the
                            // draft key is removed (new articles only) and the editor closes. On
                            // failure the spinner stops and everything stays as typed, so the user
                            // can press the button again.
                            scope.launch {
                                isPublishing.value = true
                                val article = buildArticle(blocks, title, cover)
                                val ok = if (existing == null) vm.publishArticle(articleEdit.chatId, article) else vm.updateArticle(existing, article)
                                isPublishing.value = false
                                if (ok) {
                                    if (existing == null) vm.draftPrefs.edit().remove("draft_${articleEdit.chatId}").apply()
                                    onClose()
                                }
                            }
                        }
                    }
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // While publishing, a spinner replaces the label. During uploads the label stays
                // but is dimmed.
                if (isPublishing.value) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = p1.onAccent, strokeWidth = 2.dp)
                } else {
                    Text(text = if (existing == null) "Опубликовать" else "Сохранить", color = if (isUploading) p1.ink3 else p1.onAccent, style = TS.headlineSmall)
                }
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(p1.divider))

        LazyColumn(Modifier.weight(1f), state = listState, contentPadding = PaddingValues(20.dp, 16.dp, 20.dp, 24.dp)) {
            // Cover slot. Tapping it sets pickingCover and then launches the shared image picker
            // for images only. It shows the uploaded cover or a placeholder icon, with the
            // progress ring on top while coverProgress is set.
            item {
                Box(
                    Modifier.fillMaxWidth().aspectRatio(1.7777778f).clip(RoundedCornerShape(14.dp)).background(p1.surfaceVariant)
                        .clickable {
                            pickingCover.value = true
                            imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    val c = cover.value
                    if (c != null) {
                        // cover.value is the uploaded Media, which vm.mediaUrl turns into the url
                        // the image loader fetches.
                        MediaImage(model = vm.mediaUrl(c), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    } else {
                        Icon(ImageIcon, contentDescription = null, modifier = Modifier.size(26.dp), tint = p1.ink2)
                    }
                    coverProgress.value?.let { progressRing(it, Color.White, 36.dp) }
                }
                BasicTextField(
                    value = title.value,
                    onValueChange = { title.value = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    textStyle = TS.titleMedium.copy(color = p1.ink),
                    cursorBrush = SolidColor(p1.accent),
                )
            }
            // Blocks are keyed by serialId, so moving a block keeps its composable state and focus
            // with the same block; duplicate keys are not allowed in a lazy list. Move up and move
            // down remove the block and reinsert it one place away, and do nothing at the ends.
            // Deleting the last remaining block adds a fresh empty paragraph, which keeps the list
            // non-empty.
            items(blocks, key = { it.serialId }) { block ->
                blockEditor(
                    vm = vm,
                    block = block,
                    selected = selectedId.value == block.serialId,
                    onFocus = { selectedId.value = block.serialId },
                    onValueChange = { b, value -> b.textValue = value },
                    onMoveUp = {
                        val i = blocks.indexOf(block)
                        if (i > 0) { blocks.removeAt(i); blocks.add(i - 1, block) }
                    },
                    onMoveDown = {
                        val i = blocks.indexOf(block)
                        if (i >= 0 && i < blocks.lastIndex) { blocks.removeAt(i); blocks.add(i + 1, block) }
                    },
                    onDelete = {
                        blocks.remove(block)
                        if (blocks.isEmpty()) blocks.add(MessageDraft("p"))
                    },
                )
            }
        }

        Box(Modifier.fillMaxWidth().height(1.dp).background(p1.divider))
        // Insert bar. It scrolls horizontally so all eleven buttons stay reachable on narrow
        // screens, and navigationBarsPadding keeps it clear of the system navigation bar.
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).navigationBarsPadding().padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Each button passes its type string to insertBlock. The same strings are what
            // blockEditor, buildArticle and blockContent switch on, so a new block kind has to be
            // handled in all of them.
            menuItem(ParagraphIcon, "Текст") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "p") }
            menuItem(TextHOneIcon, "Заголовок") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "h1") }
            menuItem(TextHTwoIcon, "Подзаголовок") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "h2") }
            menuItem(ImageIcon, "Фото") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "image") }
            menuItem(VideoIcon, "Видео") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "video") }
            menuItem(ListIcon, "Список") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "ul") }
            menuItem(ListNumbersIcon, "Нумерация") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "ol") }
            menuItem(QuoteIcon, "Цитата") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "quote") }
            menuItem(CodeIcon, "Код") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "code") }
            menuItem(TableIcon, "Таблица") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "table") }
            menuItem(DividerIcon, "Разделитель") { insertBlock(blocks, imagePicker, videoPicker, scope, selectedId, focusedBlock, listState, "divider") }
        }
    }
}

/**
 * Adds an empty block of the given type, selects it and scrolls to it. For image and video it also
 * opens the matching picker; the result callback in articleEditor finds the block again through
 * focusedBlock.
 */
fun insertBlock(
    blocks: SnapshotStateList<MessageDraft>,
    imagePicker: ActivityResultLauncher<PickVisualMediaRequest>,
    videoPicker: ActivityResultLauncher<PickVisualMediaRequest>,
    scope: CoroutineScope,
    selectedId: MutableState<Long?>,
    focusedBlock: MutableState<MessageDraft?>,
    listState: LazyListState,
    type: String,
) {
    val b1 = MessageDraft(type)
    // новый блок встаёт после выбранного, иначе в конец
    val idx = blocks.indexOfFirst { it.serialId == selectedId.value }.let { if (it >= 0) it + 1 else blocks.size }
    // Example: with five blocks and the selected one at index 2, the new block goes to index 3.
    // With no selection, or a selected id no longer in the list, indexOfFirst gives -1 and the
    // block goes to index 5, the end.
    blocks.add(idx, b1)
    // Selecting the new block shows its toolbar and makes the next insert land right after it.
    selectedId.value = b1.serialId
    // isLoading asks blockEditor to focus the block once it is composed. It is set only for types
    // whose editor attaches block.focusRequester to a text field. Image, video, divider and table
    // blocks get no automatic focus.
    b1.isLoading.value = type !in listOf("image", "video", "divider", "table")
    // focusedBlock is set before launch because the picker result arrives later in a callback that
    // has no other way to know its target block.
    if (type == "image") {
        focusedBlock.value = b1
        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    } else if (type == "video") {
        focusedBlock.value = b1
        videoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }
    // animateScrollToItem suspends, so it runs in the editor's coroutine scope. idx is the block's
    // position within blocks.
    scope.launch { listState.animateScrollToItem(idx) }
}

/**
 * Converts the editor state into an Article. Each block keeps only the fields its type uses. Lists
 * become items, one per line of text; image and video keep media and caption; tables keep their
 * rows; dividers keep only their type. Code keeps its text without entities, while paragraphs,
 * headings, quotes and unknown types keep text and entities.
 */
fun buildArticle(blocks: SnapshotStateList<MessageDraft>, title: MutableState<String>, cover: MutableState<Media?>): Article {
    val titleValue = title.value
    val coverValue = cover.value
    val list = blocks.map { b1 ->
        when (b1.type) {
            "ol", "ul" -> ArticleBlock(b1.type, items = b1.textValue.text.lines())
            "code" -> ArticleBlock("code", b1.textValue.text)
            "image", "video" -> ArticleBlock(b1.type, media = b1.media.value, caption = b1.caption.value)
            "table" -> ArticleBlock("table", rows = b1.segments)
            "divider" -> ArticleBlock("divider")
            else -> ArticleBlock(b1.type, b1.textValue.text, b1.entities)
        }
    }
    // Only the title, cover and blocks come from the editor; the other constructor arguments are
    // fixed constants in this function.
    return Article("", 0L, 0L, titleValue, coverValue, list, 0L, 0L, "", "", 0L, null)
}

/**
 * A card with an optional excerpt and a full-width read button; the card and the button both call
 * onOpen. Passing 2000 as the card's width bound lets it stretch to the column width instead of
 * stopping at the default 320dp.
 */
@Composable fun articlePreview(vm: MainViewModel, media: Media, excerpt: String, onOpen: () -> Unit) {
    val p1 = LocalPalette.current
    Column(Modifier.fillMaxWidth()) {
        articleCard(vm, media, Modifier.fillMaxWidth(), 2000f, onOpen)
        // A blank excerpt is left out entirely. Otherwise it is cut to three lines with an
        // ellipsis.
        if (excerpt.isNotBlank()) {
            Text(excerpt, Modifier.padding(top = 4.dp), color = p1.ink2, overflow = TextOverflow.Ellipsis, maxLines = 3, style = TS.bodyMedium)
        }
        Box(
            Modifier.padding(top = 10.dp).fillMaxWidth().height(40.dp).clip(RoundedCornerShape(12.dp))
                .background(p1.accent.copy(alpha = 0.12f)).clickable(onClick = onOpen),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = "Читать статью", style = TS.headlineSmall, color = p1.link)
        }
    }
}

/**
 * width is the card's maximum width in dp, and 220dp is its minimum. The whole card, thumbnail
 * included, is a single click target.
 */
@Composable fun articleCard(vm: MainViewModel, media: Media, modifier: Modifier, width: Float = 320f, onOpen: () -> Unit) {
    val p1 = LocalPalette.current
    Column(modifier.widthIn(220.dp, width.dp).clip(RoundedCornerShape(14.dp)).clickable(onClick = onOpen).padding(bottom = 4.dp)) {
        // The article is described by a Media item: thumbUrl, when present, becomes the cover
        // image; size is shown as minutes of reading; name is the title. The thumbnail id is
        // wrapped in a new Media with an image type and zero sizes so that it can go through
        // vm.mediaUrl.
        media.thumbUrl?.let {
            MediaImage(
                model = vm.mediaUrl(Media(it, "image/jpeg", 0, 0, 0)),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f).clip(RoundedCornerShape(12.dp)).background(p1.surfaceVariant),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(8.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(ArticleIcon, contentDescription = null, modifier = Modifier.size(15.dp), tint = p1.accent)
            // Values below 1, including 0 and negatives, are shown as 1 minute.
            Text(text = "Статья · ${if (media.size < 1) 1 else media.size} мин", color = p1.accent, style = TS.bodyLarge.copy(fontWeight = FontWeight.SemiBold))
        }
        Text(
            media.name ?: "Статья",
            Modifier.padding(top = 3.dp),
            color = p1.ink,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TS.titleMedium.copy(fontSize = 18.sp, lineHeight = 23.sp),
        )
    }
}

// ─── экран просмотра ───

@Composable fun articleScreen(vm: MainViewModel, title: String, onClose: () -> Unit) {
    val p1 = LocalPalette.current
    val ctx = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    // Keyed on title, so opening another article resets both the loaded article and the error.
    val article = remember(title) { mutableStateOf<Article?>(null) }
    val error = remember(title) { mutableStateOf<String?>(null) }
    // Loads once per title. A thrown exception and a null result both end in the same error
    // message. Until one of the two states is set, the spinner shows.
    LaunchedEffect(title) {
        val loaded = runCatching { vm.loadArticle(title) }.getOrNull()
        if (loaded != null) article.value = loaded else error.value = "Статья недоступна"
    }
    // The full-screen image viewer and video player are composed after the main Box, so they sit
    // on top of it. Setting a value back to null closes them.
    val viewerMedia = remember { mutableStateOf<Media?>(null) }
    val videoUrl = remember { mutableStateOf<String?>(null) }
    // Back closes the reader directly, without confirmation.
    BackHandler { onClose() }

    // позиция чтения хранится как "индекс:смещение"
    val savedPosition = remember(title) {
        // The saved value is "index:offset". For "12:340" the list opens at item 12, scrolled 340
        // pixels into it. "7" gives (7, 0) because the second part is missing, and an unparsable
        // part falls back to 0.
        val s = vm.draftPrefs.getString("pos_$title", null)
        if (s != null) {
            val parts = s.split(':')
            Pair(parts[0].toIntOrNull() ?: 0, parts.getOrNull(1)?.toIntOrNull() ?: 0)
        } else {
            Pair(0, 0)
        }
    }
    // The saved position only sets where a newly created list state starts.
    val listState = rememberLazyListState(savedPosition.first, savedPosition.second)
    // When the screen leaves composition or the title changes, the current first visible item and
    // its offset are written under pos_ plus the title. That is the key the block above reads the
    // next time this article opens.
    DisposableEffect(title) {
        onDispose {
            vm.draftPrefs.edit().putString("pos_$title", "${listState.firstVisibleItemIndex}:${listState.firstVisibleItemScrollOffset}").apply()
        }
    }
    // Reading progress from 0 to 1: the number of items up to the end of the visible window,
    // divided by the total. Example: 21 items (the header plus 20 blocks), with item 5 first
    // visible and 4 items on screen, give 9 / 21 ≈ 0.43. At the bottom, 17 + 4 = 21 gives 1. A
    // list with no items yet gives 0.
    val progress = remember {
        derivedStateOf {
            val total = listState.layoutInfo.totalItemsCount
            if (total == 0) 0f else ((listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size).toFloat() / total).coerceIn(0f, 1f)
        }
    }
    // Item 0 holds the cover and the large title. Once it has scrolled away, the toolbar shows the
    // title instead.
    val showTitle = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val scope = rememberCoroutineScope()
    // Remembered so that blockContent and entityText get the same lambda across recompositions.
    // Entities of type url open through the platform uri handler. Any other type goes to
    // vm.openEntity, and the reader closes only if that call returns true.
    val onLinkClick: (String, String) -> Unit = remember(scope, vm, onClose, uriHandler) {
        { type, value ->
            if (type == "url") {
                uriHandler.openUri(value)
            } else {
                scope.launch { if (vm.openEntity(type, value)) onClose() }
            }
        }
    }

    Box(Modifier.fillMaxSize().background(p1.background).overlayScreen()) {
        val value = article.value
        // Three states: loading while neither the article nor the error is set, the error text if
        // loading failed, and otherwise the article list.
        if (value == null && error.value == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).size(30.dp), color = p1.accent)
        } else if (value == null) {
            Column(Modifier.align(Alignment.Center).padding(Dimens.screenPadding), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(error.value ?: "", color = p1.ink, textAlign = TextAlign.Center, style = TS.titleMedium)
            }
        } else {
            // The top padding leaves room for the toolbar, which is drawn over the list later in
            // this Box. The bottom padding leaves space after the last block.
            LazyColumn(
                Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = 72.dp + 24.dp, bottom = 64.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item {
                    value.cover?.let {
                        MediaImage(model = vm.mediaUrl(it), contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f), contentScale = ContentScale.Crop)
                    }
                    Text(value.title, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), color = p1.ink, style = TS.titleMedium)
                }
                // Image and video taps pass the resolved url up, and the lambdas here open the
                // viewer or the player. How each block looks is left to blockContent.
                items(value.blocks) { block ->
                    Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        blockContent(
                            vm, block, onLinkClick,
                            onImageClick = { media, _ -> viewerMedia.value = media },
                            onVideoClick = { _, url -> videoUrl.value = url },
                        )
                    }
                }
            }
        }

        // The toolbar overlays the list on a nearly opaque background and ends in the
        // reading-progress line.
        Column(Modifier.fillMaxWidth().background(p1.background.copy(alpha = 0.96f)).statusBarsPadding()) {
            Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                iconButton(ArrowLeftIcon, "Назад", onClose)
                AnimatedVisibility(showTitle.value, Modifier.weight(1f), enter = fadeIn(), exit = fadeOut()) {
                    Text(value?.title ?: "", color = p1.ink, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TS.headlineSmall)
                }
                // When the title is hidden, this spacer takes its place so the share and edit
                // buttons stay on the right.
                if (!showTitle.value) Spacer(Modifier.weight(1f))
                // Share appears only when the article has a url. The system chooser is tried
                // first; if starting it throws, the url is copied to the clipboard instead.
                val url = value?.url
                if (url != null) {
                    iconButton(ShareNetworkIcon, "Поделиться") {
                        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                        runCatching { ctx.startActivity(Intent.createChooser(intent, value.title)) }
                            .onFailure { clipboard.setText(AnnotatedString(url)) }
                    }
                }
                // Edit is offered only when the author id matches the current user. It hands the
                // article to vm.editArticle and closes the reader.
                if (value != null && value.authorId == vm.currentUserId()) {
                    iconButton(EditIcon, "Изменить") {
                        vm.editArticle(value)
                        onClose()
                    }
                }
            }
            // The accent bar's width is the progress fraction of the track, so a progress of 0.43
            // fills 43% of it.
            Box(Modifier.fillMaxWidth().height(2.dp).background(p1.divider)) {
                Box(Modifier.fillMaxWidth(progress.value).height(2.dp).background(p1.accent))
            }
        }
    }
    viewerMedia.value?.let { mediaViewer(it, onDismiss = { viewerMedia.value = null }) }
    videoUrl.value?.let { videoPlayer(it, onDismiss = { videoUrl.value = null }) }
}

/** редактируемый блок статьи; панель блока видна, пока он выбран */
@Composable fun blockEditor(
    vm: MainViewModel,
    block: MessageDraft,
    selected: Boolean,
    onFocus: () -> Unit,
    onValueChange: (MessageDraft, androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onDelete: () -> Unit,
) {
    val p1 = LocalPalette.current
    // Runs when isLoading changes; insertBlock sets it for new text-like blocks. Focus is
    // requested once and the flag is cleared, so later recompositions do not pull focus back.
    LaunchedEffect(block.isLoading.value) {
        if (block.isLoading.value) {
            block.focusRequester.requestFocus()
            block.isLoading.value = false
        }
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // Each type has its own editor. Only p, h1, h2 and quote route edits through
        // onValueChange, draw entities and have the formatting bar; the other types write
        // textValue or their own fields directly.
        when (block.type) {
            "code" -> Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(p1.codeBg).padding(14.dp)) {
                val style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Monospace, lineHeight = 21.sp)
                // The placeholder is drawn under the field in the same Box and disappears with the
                // first character. Captions, lists and text blocks use the same pattern.
                if (block.textValue.text.isEmpty()) Text("Код", color = p1.hint, style = style)
                BasicTextField(
                    value = block.textValue,
                    onValueChange = { block.textValue = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(block.focusRequester).onFocusChanged { if (it.isFocused) onFocus() },
                    textStyle = style.copy(color = p1.text),
                    cursorBrush = SolidColor(p1.accent),
                )
            }
            "table" -> tableEditor(block, onFocus)
            "divider" -> Text(
                "• • •",
                Modifier.fillMaxWidth().clickable(onClick = onFocus).padding(vertical = 14.dp),
                color = p1.hint,
                textAlign = TextAlign.Center,
                style = TS.editorBody.copy(letterSpacing = 6.sp),
            )
            "image", "video" -> Column(Modifier.fillMaxWidth().clickable(onClick = onFocus)) {
                // The preview ratio is width over height, clamped to 0.5–2.4. Example: 1920×1080
                // gives about 1.78, and 400×1200 gives 0.33, which is clamped to 0.5. A height
                // below 1 divides by 1, and a width of 0 or no media yet falls back to 1.6.
                val m = block.media.value
                val ratio = m?.let {
                    (it.width.toFloat() / (if (it.height < 1) 1 else it.height)).coerceIn(0.5f, 2.4f).takeIf { _ -> m.width > 0 }
                } ?: 1.6f
                Box(
                    Modifier.fillMaxWidth().aspectRatio(ratio).clip(RoundedCornerShape(14.dp)).background(p1.codeBg),
                    contentAlignment = Alignment.Center,
                ) {
                    val media2 = block.media.value
                    val thumb = media2?.thumbUrl
                    // Picture source, first match wins: an uploaded image uses its own url, and a
                    // video with a thumbnail uses the thumbnail. Otherwise the local uri picked
                    // before the upload is used, or nothing if that is null too.
                    val model: Any? = when {
                        media2 != null && block.type == "image" -> vm.mediaUrl(media2)
                        thumb != null -> vm.mediaUrl(Media(thumb, "image/jpeg", 0, 0, 0))
                        else -> block.localUri.value
                    }
                    if (model != null) {
                        MediaImage(model = model, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                    // The play badge is hidden during upload so it does not overlap the progress
                    // ring.
                    if (block.type == "video" && block.uploadProgress.value == null) {
                        Box(Modifier.size(50.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                            Icon(PlayIcon, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White)
                        }
                    }
                    block.uploadProgress.value?.let { progress ->
                        Box(Modifier.size(52.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.45f)), contentAlignment = Alignment.Center) {
                            progressRing(progress, Color.White, 36.dp)
                        }
                    }
                }
                Box(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    if (block.caption.value.isEmpty()) {
                        Text("Подпись", Modifier.fillMaxWidth(), color = p1.hint, textAlign = TextAlign.Center, style = TS.caption)
                    }
                    // The caption field does not attach focusRequester, so media blocks never
                    // receive focus from the isLoading effect; focusing the caption still selects
                    // the block.
                    BasicTextField(
                        value = block.caption.value,
                        onValueChange = { block.caption.value = it },
                        modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocus() },
                        textStyle = TS.caption.copy(color = p1.accent2, textAlign = TextAlign.Center),
                        cursorBrush = SolidColor(p1.accent),
                    )
                }
            }
            "ul", "ol" -> Row {
                // The editor shows a single marker for the whole block, a bullet or "1.", because
                // all items share one text field. The reader numbers each item separately.
                Text(
                    if (block.type == "ul") "•" else "1.",
                    Modifier.width(26.dp),
                    color = p1.accent,
                    style = defaultTextStyle.copy(fontWeight = FontWeight.SemiBold),
                )
                Box(Modifier.weight(1f)) {
                    if (block.textValue.text.isEmpty()) {
                        Text("Пункты — каждый с новой строки", color = p1.hint, style = TS.editorBody.merge(defaultTextStyle))
                    }
                    BasicTextField(
                        value = block.textValue,
                        onValueChange = { block.textValue = it },
                        modifier = Modifier.fillMaxWidth().focusRequester(block.focusRequester).onFocusChanged { if (it.isFocused) onFocus() },
                        textStyle = TS.editorBody.merge(defaultTextStyle).copy(color = p1.text),
                        cursorBrush = SolidColor(p1.accent),
                    )
                }
            }
            "p", "h1", "h2", "quote" -> {
                // These heading sizes match those in blockContent, so text looks the same while
                // editing and while reading.
                val style = when (block.type) {
                    "h1" -> TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)
                    "h2" -> TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 26.sp)
                    "quote" -> defaultTextStyle.copy(fontStyle = FontStyle.Italic)
                    else -> defaultTextStyle
                }
                Row {
                    if (block.type == "quote") {
                        Box(Modifier.padding(end = 12.dp).width(3.dp).height(28.dp).clip(RoundedCornerShape(2.dp)).background(p1.accent))
                    }
                    Box(Modifier.weight(1f)) {
                        if (block.textValue.text.isEmpty()) {
                            val hint = when (block.type) {
                                "h1" -> "Заголовок раздела"
                                "h2" -> "Подзаголовок"
                                "quote" -> "Цитата"
                                else -> "Текст. Выделите слова — появится форматирование"
                            }
                            Text(hint, color = p1.hint, style = TS.editorBody.merge(style))
                        }
                        // Rebuilt only when the entity list or the palette changes. It receives
                        // the palette's mark and text colours along with the block's entities.
                        val transformation = remember(block.entities, p1) { EntityHighlightTransformation(p1.mark, p1.text, block.entities) }
                        BasicTextField(
                            value = block.textValue,
                            onValueChange = { onValueChange(block, it) },
                            modifier = Modifier.fillMaxWidth().focusRequester(block.focusRequester).onFocusChanged { if (it.isFocused) onFocus() },
                            textStyle = TS.editorBody.merge(style).copy(color = p1.text),
                            cursorBrush = SolidColor(p1.accent),
                            visualTransformation = transformation,
                        )
                    }
                }
                // The formatting bar needs the block to be selected and the selection to be
                // non-empty. Each button toggles its entity over the current selection, and
                // hasEntity highlights a button when that style is already present there.
                val selection = block.textValue.selection
                AnimatedVisibility(
                    selected && !selection.collapsed,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                ) {
                    Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        toggleIconButton(BoldIcon, "Жирный", { block.toggleEntity("bold", selection) }, block.hasEntity("bold", selection))
                        toggleIconButton(ItalicIcon, "Курсив", { block.toggleEntity("italic", selection) }, block.hasEntity("italic", selection))
                        toggleIconButton(SpoilerIcon, "Спойлер", { block.toggleEntity("spoiler", selection) }, block.hasEntity("spoiler", selection))
                    }
                }
            }
        }
        // Move and delete controls appear for any selected block, whatever its type.
        AnimatedVisibility(
            selected,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.End) {
                toggleIconButton(ArrowUpIcon, "Выше", onMoveUp)
                toggleIconButton(ArrowDownIcon, "Ниже", onMoveDown)
                toggleIconButton(TrashIcon, "Удалить", onDelete)
            }
        }
    }
}

/**
 * Read-only rendering of one ArticleBlock, using the same type strings as the editor. Image and
 * video blocks without media draw nothing, and any type not listed falls to the paragraph branch.
 */
@Composable fun blockContent(
    vm: MainViewModel,
    block: ArticleBlock,
    onLinkClick: (String, String) -> Unit,
    onImageClick: (Media, String) -> Unit,
    onVideoClick: (Media, String) -> Unit,
) {
    val p1 = LocalPalette.current
    val media = block.media
    val caption = block.caption
    when (block.type) {
        "h1" -> entityText(
            block.text, block.entities,
            TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp),
            p1.text, onLinkClick, Modifier.padding(top = 18.dp, bottom = 8.dp),
        )
        "h2" -> entityText(
            block.text, block.entities,
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 26.sp),
            p1.text, onLinkClick, Modifier.padding(top = 14.dp, bottom = 6.dp),
        )
        "code" -> Box(
            Modifier.padding(vertical = 10.dp).fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(p1.codeBg)
                .horizontalScroll(rememberScrollState()).padding(14.dp),
        ) {
            Text(
                block.text,
                color = p1.text,
                softWrap = false,
                style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Monospace, lineHeight = 21.sp),
            )
        }
        "image" -> if (media != null) {
            Column(Modifier.padding(vertical = 14.dp)) {
                // Same ratio rule as the editor, clamped to 0.5–2.4. A null ratio, from a width of
                // 0, falls back to 1.5. A tap passes both the Media and its resolved url.
                val ratio = (media.width.toFloat() / (if (media.height < 1) 1 else media.height)).coerceIn(0.5f, 2.4f).takeIf { media.width > 0 }
                MediaImage(
                    model = vm.mediaUrl(media),
                    contentDescription = if (caption.isBlank()) null else caption,
                    modifier = Modifier.fillMaxWidth().aspectRatio(ratio ?: 1.5f).clip(RoundedCornerShape(14.dp)).background(p1.codeBg)
                        .clickable { onImageClick(media, vm.mediaUrl(media)) },
                    contentScale = ContentScale.Crop,
                )
                if (!caption.isBlank()) {
                    Text(block.caption, Modifier.fillMaxWidth().padding(top = 8.dp), color = p1.accent2, textAlign = TextAlign.Center, style = TS.caption)
                }
            }
        }
        "quote" -> Row(Modifier.padding(vertical = 12.dp).height(IntrinsicSize.Min)) {
            Box(Modifier.width(3.dp).fillMaxHeight().clip(RoundedCornerShape(2.dp)).background(p1.accent))
            entityText(
                block.text, block.entities,
                defaultTextStyle.copy(fontStyle = FontStyle.Italic),
                p1.text, onLinkClick, Modifier.padding(start = 14.dp),
            )
        }
        "table" -> Box(Modifier.padding(vertical = 12.dp).fillMaxWidth().horizontalScroll(rememberScrollState())) {
            // The first row is the header, with a tinted background and semibold text. Each cell
            // is 90–220dp wide, and the table scrolls sideways when it is wider than the screen.
            Column(Modifier.clip(RoundedCornerShape(10.dp)).border(1.dp, p1.border, RoundedCornerShape(10.dp))) {
                block.segments.forEachIndexed { i, row ->
                    Row(Modifier.background(if (i == 0) p1.codeBg else Color.Transparent)) {
                        row.forEach { cell ->
                            Text(
                                cell,
                                Modifier.widthIn(90.dp, 220.dp).border(0.5.dp, SolidColor(p1.border), RectangleShape).padding(horizontal = 10.dp, vertical = 8.dp),
                                color = p1.text,
                                style = TS.editorBody.copy(fontSize = 15.sp, fontWeight = if (i == 0) FontWeight.SemiBold else FontWeight.Normal),
                            )
                        }
                    }
                }
            }
        }
        "video" -> if (media != null) {
            Column(Modifier.padding(vertical = 14.dp)) {
                // Videos clamp to 0.56–2.4 and fall back to 1.77 when the width is unknown. The
                // thumbnail, if any, goes through the same Media wrapping as in articleCard.
                val ratio = (media.width.toFloat() / (if (media.height < 1) 1 else media.height)).coerceIn(0.56f, 2.4f).takeIf { media.width > 0 }
                Box(
                    Modifier.fillMaxWidth().aspectRatio(ratio ?: 1.77f).clip(RoundedCornerShape(14.dp)).background(Color(0xFF1C1B1A))
                        .clickable { onVideoClick(media, vm.mediaUrl(media)) },
                    contentAlignment = Alignment.Center,
                ) {
                    media.thumbUrl?.let {
                        MediaImage(model = vm.mediaUrl(Media(it, "image/jpeg", 0, 0, 0)), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                    Box(Modifier.size(56.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                        Icon(PlayIcon, contentDescription = "Смотреть", modifier = Modifier.size(26.dp), tint = Color.White)
                    }
                }
                if (!caption.isBlank()) {
                    Text(block.caption, Modifier.fillMaxWidth().padding(top = 8.dp), color = p1.accent2, textAlign = TextAlign.Center, style = TS.caption)
                }
            }
        }
        "divider" -> Text(
            "• • •",
            Modifier.fillMaxWidth().padding(vertical = 22.dp),
            color = p1.ink3,
            textAlign = TextAlign.Center,
            style = TS.bodyMedium.copy(letterSpacing = 6.sp),
        )
        "ul", "ol" -> Column(Modifier.padding(bottom = 14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Numbers start from 1 for ol, so the third item shows "3.".
            block.items.forEachIndexed { i, s ->
                Row {
                    Text(
                        if (block.type == "ul") "•" else "${i + 1}.",
                        Modifier.width(26.dp),
                        color = p1.accent,
                        style = defaultTextStyle.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Text(s, color = p1.text, style = TS.editorBody.merge(defaultTextStyle))
                }
            }
        }
        else -> entityText(block.text, block.entities, defaultTextStyle, p1.text, onLinkClick, Modifier.padding(bottom = 14.dp))
    }
}

/**
 * Draws text with its entities, links and spoilers, using a single hidden-or-shown flag for all
 * spoilers in the text.
 */
@Composable fun entityText(
    text: String,
    entities: List<TextEntity>,
    style: TextStyle,
    color: Color,
    onLinkClick: (String, String) -> Unit,
    modifier: Modifier,
) {
    val p1 = LocalPalette.current
    // спойлеры скрыты, пока их не откроют касанием
    val spoilersHidden = remember(text, entities) { mutableStateOf(entities.any { e -> e.type == "spoiler" }) }
    // The annotated string is rebuilt when the flag flips, which re-renders the text with the
    // spoilers revealed.
    val annotated = remember(spoilersHidden.value, text, entities, color) {
        buildEntityText(text, p1.link, onLinkClick, false, entities, color, spoilersHidden.value) { spoilersHidden.value = false }
    }
    // The last layout result is stored here and handed to entityTaps through a lambda. Tap
    // handling therefore reads whatever layout is current at tap time rather than the null present
    // at first composition.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The caller's style is merged with TS.bodyMedium, which carries the caller's font size and
    // line height. Attributes set in bodyMedium apply, while size and line height stay the
    // caller's.
    Text(
        annotated,
        modifier.entityTaps(annotated, { layout.value }, p1.accent),
        color = color,
        onTextLayout = { layout.value = it },
        style = style.merge(TS.bodyMedium.copy(fontSize = style.fontSize, lineHeight = style.lineHeight)),
    )
}

/**
 * Circular 42dp touch target. The label is set on the Box semantics and the icon has no
 * description, so accessibility services announce the action once.
 */
@Composable fun iconButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    val p1 = LocalPalette.current
    Box(
        Modifier.size(42.dp).clip(CircleShape).clickable(onClick = onClick).semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = p1.ink)
    }
}

/**
 * Smaller 34dp variant. active switches the tint to accent2; the formatting buttons use it to show
 * which styles cover the selection.
 */
@Composable fun toggleIconButton(icon: ImageVector, label: String, onClick: () -> Unit, active: Boolean = false) {
    val p1 = LocalPalette.current
    Box(
        Modifier.size(34.dp).clip(CircleShape).clickable(onClick = onClick).semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = if (active) p1.accent2 else p1.ink2)
    }
}

/**
 * When disabled, the text is dimmed and clicks are ignored. tableEditor uses this for its row and
 * column limits.
 */
@Composable fun textAddButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    val p1 = LocalPalette.current
    Text(
        text = text,
        modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(p1.surfaceVariant)
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp),
        color = if (enabled) p1.ink2 else p1.ink3.copy(alpha = 0.5f),
        style = TS.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * Edits a table block in place. Every cell edit and every row or column change goes through
 * MessageDraft's own methods, and focusing any cell selects the block.
 */
@Composable fun tableEditor(block: MessageDraft, onFocus: () -> Unit) {
    val p1 = LocalPalette.current
    Column {
        // широкие таблицы прокручиваются по горизонтали
        Box(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            Column(Modifier.clip(RoundedCornerShape(10.dp)).border(1.dp, p1.divider, RoundedCornerShape(10.dp))) {
                // Cells have a fixed width of 130dp so columns line up across rows. Row 0 is the
                // header, with its own placeholder and bold text; empty body cells show a dash.
                block.segments.forEachIndexed { r, row ->
                    Row(Modifier.background(if (r == 0) p1.surfaceVariant else Color.Transparent)) {
                        row.forEachIndexed { c, cell ->
                            Box(Modifier.width(130.dp).border(0.5.dp, SolidColor(p1.divider), RectangleShape).padding(horizontal = 10.dp, vertical = 8.dp)) {
                                val cellStyle = TS.bodyMedium.copy(fontSize = 15.sp, fontWeight = if (r == 0) FontWeight.SemiBold else FontWeight.Normal)
                                if (cell.isEmpty()) {
                                    Text(if (r == 0) "Столбец" else "—", color = p1.ink3, style = cellStyle)
                                }
                                // Each edit is written back with setCell(r, c) for the cell's row
                                // and column.
                                BasicTextField(
                                    value = cell,
                                    onValueChange = { block.setCell(r, c, it) },
                                    modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocus() },
                                    textStyle = cellStyle.copy(color = p1.ink),
                                    cursorBrush = SolidColor(p1.accent),
                                )
                            }
                        }
                    }
                }
            }
        }
        Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The column count comes from the first row, or 2 when there are no rows, and addRow
            // receives it so a new row matches. The buttons enforce the limits: at most 60 rows
            // and 8 columns, at least 1 of each. Example: with 60 rows "+ строка" is greyed out,
            // and with one column "− столбец" is.
            val columns = block.segments.firstOrNull()?.size ?: 2
            textAddButton("+ строка", block.segments.size < 60) { block.addRow(columns) }
            textAddButton("+ столбец", columns < 8) { block.addColumn() }
            textAddButton("− строка", block.segments.size > 1) { block.removeRow() }
            textAddButton("− столбец", columns > 1) { block.removeColumn() }
        }
    }
}

// экран поверх другого: при открытии снимает фокус и перехватывает касания
@Composable fun Modifier.overlayScreen(): Modifier {
    // Must be called during composition, because it reads a composition local and starts an
    // effect.
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so focus is cleared once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusManager.clearFocus() }
    // An empty tap detector consumes taps that reach this layer, so they do not fall through to
    // whatever is drawn underneath.
    return pointerInput(Unit) { detectTapGestures { } }
}

/**
 * This icon and the ones below are built on first access and then cached by lazy. Their paths use
 * a 256×256 viewport drawn at 24dp and are filled in black, which Icon replaces with its tint.
 */
private val ParagraphIcon: ImageVector by lazy {
    ImageVector.Builder(name = "Paragraph", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 256f, viewportHeight = 256f).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(208f, 36f)
            horizontalLineTo(96f)
            arcToRelative(68f, 68f, 0f, false, false, 0f, 136f)
            horizontalLineToRelative(36f)
            verticalLineToRelative(36f)
            arcToRelative(12f, 12f, 0f, false, false, 24f, 0f)
            verticalLineTo(60f)
            horizontalLineToRelative(16f)
            verticalLineTo(208f)
            arcToRelative(12f, 12f, 0f, false, false, 24f, 0f)
            verticalLineTo(60f)
            horizontalLineToRelative(12f)
            arcToRelative(12f, 12f, 0f, false, false, 0f, -24f)
            close()
            moveTo(132f, 148f)
            horizontalLineTo(96f)
            arcToRelative(44f, 44f, 0f, false, true, 0f, -88f)
            horizontalLineToRelative(36f)
            close()
        }
    }.build()
}

/**
 * Used by the heading insert button.
 */
private val TextHOneIcon: ImageVector by lazy {
    ImageVector.Builder(name = "TextHOne", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 256f, viewportHeight = 256f).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(236f, 112f)
            verticalLineToRelative(96f)
            arcToRelative(12f, 12f, 0f, false, true, -24f, 0f)
            verticalLineTo(134.42f)
            lineTo(206.66f, 138f)
            arcToRelative(12f, 12f, 0f, false, true, -13.32f, -20f)
            lineToRelative(24f, -16f)
            arcTo(12f, 12f, 0f, false, true, 236f, 112f)
            close()
            moveTo(144f, 44f)
            arcToRelative(12f, 12f, 0f, false, false, -12f, 12f)
            verticalLineToRelative(48f)
            horizontalLineTo(52f)
            verticalLineTo(56f)
            arcToRelative(12f, 12f, 0f, false, false, -24f, 0f)
            verticalLineTo(176f)
            arcToRelative(12f, 12f, 0f, false, false, 24f, 0f)
            verticalLineTo(128f)
            horizontalLineToRelative(80f)
            verticalLineToRelative(48f)
            arcToRelative(12f, 12f, 0f, false, false, 24f, 0f)
            verticalLineTo(56f)
            arcTo(12f, 12f, 0f, false, false, 144f, 44f)
            close()
        }
    }.build()
}

/**
 * Used by the subheading insert button.
 */
private val TextHTwoIcon: ImageVector by lazy {
    ImageVector.Builder(name = "TextHTwo", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 256f, viewportHeight = 256f).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(156f, 56f)
            lineTo(156f, 176f)
            arcToRelative(12f, 12f, 0f, false, true, -24f, 0f)
            lineTo(132f, 128f)
            lineTo(52f, 128f)
            verticalLineToRelative(48f)
            arcToRelative(12f, 12f, 0f, false, true, -24f, 0f)
            lineTo(28f, 56f)
            arcToRelative(12f, 12f, 0f, false, true, 24f, 0f)
            verticalLineToRelative(48f)
            horizontalLineToRelative(80f)
            lineTo(132f, 56f)
            arcToRelative(12f, 12f, 0f, false, true, 24f, 0f)
            close()
            moveTo(240f, 196f)
            lineTo(216f, 196f)
            lineToRelative(28.74f, -38.33f)
            arcTo(36f, 36f, 0f, true, false, 182.05f, 124f)
            arcToRelative(12f, 12f, 0f, false, false, 22.63f, 8f)
            arcToRelative(11.67f, 11.67f, 0f, false, true, 1.73f, -3.22f)
            arcToRelative(12f, 12f, 0f, true, true, 19.15f, 14.46f)
            lineTo(182.4f, 200.8f)
            arcTo(12f, 12f, 0f, false, false, 192f, 220f)
            horizontalLineToRelative(48f)
            arcToRelative(12f, 12f, 0f, false, false, 0f, -24f)
            close()
        }
    }.build()
}

/**
 * Shown before the reading-time label in articleCard.
 */
private val ArticleIcon: ImageVector by lazy {
    ImageVector.Builder(name = "Article", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 256f, viewportHeight = 256f).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(216f, 36f)
            lineTo(40f, 36f)
            arcTo(20f, 20f, 0f, false, false, 20f, 56f)
            lineTo(20f, 200f)
            arcToRelative(20f, 20f, 0f, false, false, 20f, 20f)
            lineTo(216f, 220f)
            arcToRelative(20f, 20f, 0f, false, false, 20f, -20f)
            lineTo(236f, 56f)
            arcTo(20f, 20f, 0f, false, false, 216f, 36f)
            close()
            moveTo(212f, 196f)
            lineTo(44f, 196f)
            lineTo(44f, 60f)
            lineTo(212f, 60f)
            close()
            moveTo(68f, 92f)
            arcTo(12f, 12f, 0f, false, true, 80f, 80f)
            horizontalLineToRelative(96f)
            arcToRelative(12f, 12f, 0f, false, true, 0f, 24f)
            lineTo(80f, 104f)
            arcTo(12f, 12f, 0f, false, true, 68f, 92f)
            close()
            moveTo(68f, 128f)
            arcToRelative(12f, 12f, 0f, false, true, 12f, -12f)
            horizontalLineToRelative(96f)
            arcToRelative(12f, 12f, 0f, false, true, 0f, 24f)
            lineTo(80f, 140f)
            arcTo(12f, 12f, 0f, false, true, 68f, 128f)
            close()
            moveTo(68f, 164f)
            arcToRelative(12f, 12f, 0f, false, true, 12f, -12f)
            horizontalLineToRelative(96f)
            arcToRelative(12f, 12f, 0f, false, true, 0f, 24f)
            lineTo(80f, 176f)
            arcTo(12f, 12f, 0f, false, true, 68f, 164f)
            close()
        }
    }.build()
}

/**
 * Used for the reader's back button.
 */
private val ArrowLeftIcon: ImageVector by lazy {
    ImageVector.Builder(name = "ArrowLeft", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 256f, viewportHeight = 256f).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(228f, 128f)
            arcToRelative(12f, 12f, 0f, false, true, -12f, 12f)
            horizontalLineTo(69f)
            lineToRelative(51.52f, 51.51f)
            arcToRelative(12f, 12f, 0f, false, true, -17f, 17f)
            lineToRelative(-72f, -72f)
            arcToRelative(12f, 12f, 0f, false, true, 0f, -17f)
            lineToRelative(72f, -72f)
            arcToRelative(12f, 12f, 0f, false, true, 17f, 17f)
            lineTo(69f, 116f)
            horizontalLineTo(216f)
            arcTo(12f, 12f, 0f, false, true, 228f, 128f)
            close()
        }
    }.build()
}

/**
 * Used for the reader's share button.
 */
private val ShareNetworkIcon: ImageVector by lazy {
    ImageVector.Builder(name = "ShareNetwork", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 256f, viewportHeight = 256f).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(176f, 156f)
            arcToRelative(43.78f, 43.78f, 0f, false, false, -29.09f, 11f)
            lineTo(106.1f, 140.8f)
            arcToRelative(44.07f, 44.07f, 0f, false, false, 0f, -25.6f)
            lineTo(146.91f, 89f)
            arcToRelative(43.83f, 43.83f, 0f, true, false, -13f, -20.17f)
            lineTo(93.09f, 95f)
            arcToRelative(44f, 44f, 0f, true, false, 0f, 65.94f)
            lineTo(133.9f, 187.2f)
            arcTo(44f, 44f, 0f, true, false, 176f, 156f)
            close()
            moveTo(176f, 36f)
            arcToRelative(20f, 20f, 0f, true, true, -20f, 20f)
            arcTo(20f, 20f, 0f, false, true, 176f, 36f)
            close()
            moveTo(64f, 148f)
            arcToRelative(20f, 20f, 0f, true, true, 20f, -20f)
            arcTo(20f, 20f, 0f, false, true, 64f, 148f)
            close()
            moveTo(176f, 220f)
            arcToRelative(20f, 20f, 0f, true, true, 20f, -20f)
            arcTo(20f, 20f, 0f, false, true, 176f, 220f)
            close()
        }
    }.build()
}

/**
 * [entityText] as ItemRowContent redraws it from Java: the colour packed in a long, and a link
 * callback that takes only the tapped entity's value (the url).
 */
@Composable
fun entityText(text: String, entities: List<TextEntity>, style: TextStyle, color: Long, onLinkClick: (String) -> Unit, modifier: Modifier) =
    entityText(text, entities, style, Color(color.toULong()), { _, value -> onLinkClick(value) }, modifier)
