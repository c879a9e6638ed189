package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.api.BackendUrls
import app.model.hasEntityInRange
import dev.messenger.core.ArticleBlock
import dev.messenger.core.Media
import dev.messenger.core.TextEntity

/*
 * The names ArticleScreenKt gives the parts it draws with. An article's editor block is the first
 * commit's MessageDraft (a block's type, text field, entities, table segments, media, caption,
 * upload progress, picked Uri and "focus me" flag); ArticleScreenKt reads them under other names.
 */

val MessageDraft.type: String get() = getType()
fun MessageDraft.updateText(value: TextFieldValue) = setFieldValue(value)
/** The "focus me" flag insertBlock sets ([isLoading]), under appendTextItemAction's name. */
val MessageDraft.requestFocus: MutableState<Boolean> get() = activeState
var MessageDraft.textValue: TextFieldValue
    get() = getFieldValue()
    set(value) = setFieldValue(value)

/** The block's entities; the draft keeps them untyped, as the composer's are. */
val MessageDraft.entities: List<TextEntity> get() = getEntities().filterIsInstance<TextEntity>()
val MessageDraft.segments: List<List<String>> get() = getSegments()
fun MessageDraft.setRows(rows: List<List<String>>) = setSegments(rows)
val MessageDraft.serialId: Long get() = id

@Suppress("UNCHECKED_CAST")
val MessageDraft.media: MutableState<Media?> get() = mediaItemState as MutableState<Media?>
val MessageDraft.caption: MutableState<String> get() = labelState
val MessageDraft.uploadProgress: MutableState<Float?> get() = progressState
/** The picked photo or video, shown until its upload gives the block its media. */
val MessageDraft.localUri: MutableState<Any?> get() = pendingActionState
/** Set by insertBlock so the new block's editor asks for focus once. */
val MessageDraft.isLoading: MutableState<Boolean> get() = activeState

// ValueSetter's and MediaLoadJob's names for the same parts: the text field, the caption (which
// ValueSetter kind 2 keeps within 1000 characters) and the media an upload gives the block.
fun MessageDraft.setText(value: TextFieldValue) = setFieldValue(value)
val MessageDraft.query: MutableState<String> get() = caption
val MessageDraft.selectedItem: MutableState<Media?> get() = media
/** The editor's blocks (ArticleScreenKt's `blocks`), under the name MediaLoadJob drops a failed upload's block from. */
typealias BitmapSource = androidx.compose.runtime.snapshots.SnapshotStateList<MessageDraft>

/** Sets or clears [type] over [selection] (the composer's [app.model.toggleEntity]). */
fun MessageDraft.toggleEntity(type: String, selection: TextRange) {
    entitiesState.value = app.model.toggleEntity(textValue.text, entities, type, selection.min, selection.max)
}

fun MessageDraft.hasEntity(type: String, selection: TextRange): Boolean = hasEntityInRange(entities, type, selection.min, selection.max)

/** The table's cells: tableEditor keeps them within 1–60 rows and 1–8 columns through its buttons. */
fun MessageDraft.setCell(row: Int, column: Int, value: String) =
    setSegments(segments.mapIndexed { r, cells -> if (r != row) cells else cells.mapIndexed { c, cell -> if (c == column) value else cell } })

fun MessageDraft.addRow(columns: Int) = setSegments(segments + listOf(List(columns) { "" }))
fun MessageDraft.addColumn() = setSegments(segments.map { it + "" })
fun MessageDraft.removeRow() = setSegments(segments.dropLast(1))
fun MessageDraft.removeColumn() = setSegments(segments.map { it.dropLast(1) })

/** A table block's cells (the wire's rows). */
val ArticleBlock.segments: List<List<String>> get() = rows

/** An article card's cover: the message's media names the cover's media id as its thumbnail. */
val Media.thumbUrl: String? get() = thumb

/** The upload ring over a cover or block ([ProgressRing]). */
@Composable
fun progressRing(progress: Float, color: Color, size: Dp) = ProgressRing(progress, color.value.toLong(), size.value, currentComposer, 0)

/** A photo of an article opened full size ([MediaViewer]). */
@Composable
fun mediaViewer(media: Media, onDismiss: () -> Unit) = MediaViewer(BackendUrls.backend() + "/v1/media/" + media.id, onDismiss)

/** A video of an article played over the screen ([VideoPlayerDialog]). */
@Composable
fun videoPlayer(url: String, onDismiss: () -> Unit) = VideoPlayerDialog(url, onDismiss, currentComposer, 0)

/** A text block's entities drawn while editing: the composer's [SpoilerEntityTransformer]. */
fun EntityHighlightTransformation(markColor: Color, textColor: Color, entities: List<TextEntity>): VisualTransformation =
    SpoilerEntityTransformer(entities, textColor, markColor)
