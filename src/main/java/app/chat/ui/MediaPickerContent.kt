package app.chat.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import model.ChatEntry
import model.PlaybackState

// The sheet bodies, semantics, gesture and drawing blocks MediaPickerKt builds (decompiled lambda
// classes; [kind] is the case number they were built with).

/**
 * MediaSearchSheet's body: a query field over the writable chats the sheet kept ([entries], which
 * already match [query]); a tap hands the chat's entry to [onPick].
 */
class ChatPickerContent(
    private val colors: AppColors,
    private val entries: List<Any?>,
    private val currentUserId: Long,
    private val vm: MainViewModel,
    private val onPick: (Any?) -> Unit,
    private val query: MutableState<String>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (chatPickerBody as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    fun Body() {
        OutlinedTextField(
            value = query.value, onValueChange = { query.value = it }, singleLine = true,
            placeholder = { Text("Поиск") }, modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp),
        )
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            items(entries) { item ->
                val entry = item as ChatEntry
                Text(
                    entry.chat.title, color = colors.textPrimary,
                    modifier = Modifier.fillMaxWidth().clickable { onPick(entry) }.padding(16.dp, 12.dp),
                )
            }
        }
    }
}

private val chatPickerBody: @Composable (ChatPickerContent) -> Unit = { it.Body() }

/**
 * ActionSheet's body (message [id], its [relatedId]). The tree holds neither the sheet's caller
 * nor its rows, so it draws nothing; the sheet around it still closes on [onDismiss].
 */
class ActionSheetContent(
    private val relatedId: Long?,
    private val colors: AppColors,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val vm: MainViewModel,
    private val id: Long,
    private val context: Context,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {}
}

/** An audio item's button as accessibility reads it: "Пауза" while its note plays, else "Воспроизвести". */
class PlaybackSemantics(private val active: Boolean, private val state: State<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val playing = active && (state.value as PlaybackState).playing
        (receiver as SemanticsPropertyReceiver).contentDescription = if (playing) "Пауза" else "Воспроизвести"
    }
}

/**
 * A tap on the active item's track ([kind] 0) or waveform (1): the note moves to that point, as the
 * first commit's SizeFractionUpdater works it out (PointerHandler kinds 0 and 1, whose other kind
 * waits, hand it to detectTapGestures the same way).
 */
class SeekGesture(val kind: Int, private val vm: MainViewModel, private val mediaKey: String) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = SizeFractionUpdater(vm, mediaKey, this, kind) as (Offset) -> Unit)
    }
}

/** The waveform: one rounded bar per value of [bars] (0..1 of the height), those before [fraction] in [played], the rest in [rest]. */
class WaveformDrawer(private val bars: List<*>, private val fraction: Float, private val played: Color, private val rest: Color) :
    (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val scope = receiver as DrawScope
        if (bars.isEmpty()) return
        val step = scope.size.width / bars.size
        val barWidth = step * 0.6f
        val minHeight = with(scope) { 2.dp.toPx() }
        bars.forEachIndexed { i, value ->
            val height = maxOf(minHeight, scope.size.height * (value as Float))
            scope.drawRoundRect(
                color = if ((i + 0.5f) / bars.size <= fraction) played else rest,
                topLeft = Offset(i * step, (scope.size.height - height) / 2),
                size = Size(barWidth, height),
                cornerRadius = CornerRadius(barWidth / 2),
            )
        }
    }
}
