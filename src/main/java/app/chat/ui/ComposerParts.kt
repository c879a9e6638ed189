package app.chat.ui

import android.Manifest
import android.content.pm.PackageManager
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.media.MultiLambda
import app.media.StateResetAction
import app.ui.CleanupCoroutine
import app.ui.UiContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.chat.ChatViewModel
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.theme.LocalAppColors
import dev.messenger.core.Message
import dev.messenger.core.TextEntity

// The pieces messageContent (the composer, MessageComposer) is built from that the first commit
// does not have, written small from its calls.

/** Matches "@query" at the end of the text: a mention being typed. */
private val mentionAtEnd = Regex("""(?:^|\s)@(\w*)$""")

/** The name typed after a trailing "@" (possibly empty), or null when no mention is being typed. */
fun findMentionQuery(text: String): String? = mentionAtEnd.find(text)?.groupValues?.get(1)

/** Users whose username starts with [query]; a tap puts "@username " in place of the typed "@query". */
@Composable
fun MentionSuggestions(
    query: String?,
    viewModel: ChatViewModel?,
    chatId: Long,
    textState: MutableState<TextFieldValue>,
    entities: MutableState<List<Any>>,
) {
    if (query == null || viewModel == null) return
    val colors = LocalAppColors.current
    val users = viewModel.users.collectAsState().value.values
        .filter { it.id != viewModel.ownerUserId && it.username?.startsWith(query, ignoreCase = true) == true }
        .take(5)
    Column(Modifier.fillMaxWidth()) {
        users.forEach { user ->
            Text(
                user.name + "  @" + user.username,
                Modifier.fillMaxWidth().clickable {
                    val text = textState.value.text
                    val replaced = text.dropLast(query.length + 1) + "@" + user.username + " "
                    textState.value = TextFieldValue(replaced, TextRange(replaced.length))
                }.padding(horizontal = 16.dp, vertical = 10.dp),
                color = colors.ink,
            )
        }
    }
}

/** The quoted line over the field: a title, the message's text and a close button. */
@Composable
private fun QuotedMessage(colors: AppColors, title: String, message: Message?, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.accent, style = TextStyles.labelSmall)
            Text(message?.text ?: "", color = colors.ink2, maxLines = 1, style = TextStyles.labelSmall)
        }
        IconButton(onClick = onClose) { Icon(Icons.Outlined.Close, "Отмена", tint = colors.ink2) }
    }
}

/** The message being edited, over the field. */
@Composable
fun EditingPreview(colors: AppColors, onCancelEdit: () -> Unit, message: Message?) =
    QuotedMessage(colors, "Редактирование", message, onCancelEdit)

/** The message being answered and its author, over the field. */
@Composable
fun ReplyPreview(colors: AppColors, onCancelReply: () -> Unit, title: String, message: Message?) =
    QuotedMessage(colors, title, message, onCancelReply)

/** One of the composer's icon buttons; [tint] marks an option that is on. */
@Composable
fun InputIconButton(icon: ImageVector, description: String, tint: Color? = null, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(icon, description, tint = tint ?: LocalAppColors.current.ink3) }
}

/** The bar in place of the field while recording: cancel, the level, send. */
@Composable
fun RecordingBar(onCancel: () -> Unit, locked: Boolean, level: Float, onSend: () -> Unit, modifier: Modifier) {
    val colors = LocalAppColors.current
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Held: "Влево — отмена" (the mic's slide cancels); locked: a tappable "Отмена".
        AnimatedContent(targetState = locked, label = "cancel") { AnimatedCancelButton(colors, onCancel, 0f).invoke(this, it, currentComposer, 0) }
        Text("●", Modifier.weight(1f), color = colors.danger.copy(alpha = 0.4f + 0.6f * level))
        if (locked) IconButton(onClick = onSend) { Icon(Icons.AutoMirrored.Outlined.Send, "Отправить", tint = colors.accent) }
    }
}

/** Shows [entities] (the composer holds them untyped) in the field as a message shows them ([SpoilerEntityTransformer]). */
fun EntityTransformation(linkColor: Color, textColor: Color, entities: List<Any>): VisualTransformation =
    SpoilerEntityTransformer(entities.filterIsInstance<TextEntity>(), linkColor, textColor)

/** The send options menu: later, silently, when the peer is online, and the scheduled list. */
@Composable
fun SendOptionsButton(
    onSchedule: (Any?) -> Unit,
    onSendSilently: (Any?) -> Unit,
    onSendWhenOnline: (Any?) -> Unit,
    onShowScheduled: (() -> Unit)?,
) {
    val open = remember { mutableStateOf(false) }
    Box {
        InputIconButton(Icons.Outlined.MoreVert, "Параметры отправки") { open.value = true }
        DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
            DropdownMenuItem({ Text("Отправить позже") }, { open.value = false; onSchedule(null) })
            DropdownMenuItem({ Text("Отправить без звука") }, { open.value = false; onSendSilently(null) })
            DropdownMenuItem({ Text("Отправить, когда будет в сети") }, { open.value = false; onSendWhenOnline(null) })
            onShowScheduled?.let { show -> DropdownMenuItem({ Text("Отложенные сообщения") }, { open.value = false; show() }) }
        }
    }
}

/**
 * Send (or, while editing, save) for a field with text: the first commit's ChatSendTask kind 3
 * sends the text and its entities (or saves the edit and clears [textBeforeEdit]), then empties
 * the field and the entities. Without text it holds attach: the first commit's AttachmentPicker
 * (photos, videos or a file), whose pick goes to [onAttach] as its content type and the picked
 * Uris, and the mic ([MicButton]).
 */
@Composable
fun SendButtonArea(
    hasText: Boolean,
    colors: AppColors,
    onAttach: (String, List<Any>) -> Unit,
    clickFeedback: () -> Unit,
    editingMessage: Message?,
    text: String,
    onSend: (String, List<Any>) -> Unit,
    textState: MutableState<TextFieldValue>,
    viewModel: ChatViewModel?,
    onEditMessage: (Message, String, List<Any>) -> Unit,
    onSendRecording: (String, Boolean) -> Unit,
    entities: MutableState<List<Any>>,
    textBeforeEdit: MutableState<String>,
    videoRecording: MutableState<Boolean>,
    videoProgress: MutableState<Float>,
) {
    if (!hasText) {
        // The first commit's attach sheet (BotScreenLambda kind 9) adds "Статья" where it is given an
        // article action: here, in a channel, it opens the article editor (articleEditor) for it.
        val articleChatId = viewModel?.articleChatId()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // While recording only the mic stays, so the held gesture keeps its node.
            if (viewModel?.voiceRecorder?.isRecording() != true && !videoRecording.value) {
                if (articleChatId != null) {
                    IconButton(onClick = { viewModel.writeArticle(articleChatId) }) { Icon(icons.EditIcon, "Статья", tint = colors.accent) }
                }
                @Suppress("UNCHECKED_CAST")
                AttachmentPicker({ onAttach("image/*", it as List<Any>) }, { onAttach("video/*", it as List<Any>) }, { onAttach("*/*", listOf(it!!)) }, null, currentComposer, 0)
            }
            if (viewModel != null && editingMessage == null) MicButton(viewModel, colors, onSendRecording, videoRecording, videoProgress)
        }
        return
    }
    val onEdit = { editedText: Any?, editedEntities: Any? ->
        @Suppress("UNCHECKED_CAST")
        onEditMessage(editingMessage!!, editedText as String, editedEntities as List<Any>)
    }
    IconButton(onClick = { ChatSendTask(clickFeedback, editingMessage, onEdit, textState.value.text, onSend, entities, textBeforeEdit, textState).invoke() }) {
        Icon(if (editingMessage != null) Icons.Outlined.Check else Icons.AutoMirrored.Outlined.Send, "Отправить", tint = colors.accent)
    }
}

/**
 * The mic beside attach. Held, it records a voice message ([MainViewModel.startVoiceRecording]) that
 * goes to [onSendRecording] when let go, or is dropped when the finger slides left past 96 dp (the
 * first commit's AnimatedCancelButton says "Влево — отмена"); a press shorter than a long press
 * only switches voice and round note, as the first commit's SemanticsConfigurator kind 3 describes
 * the button. Without the microphone permission a hold asks for it and records nothing.
 *
 * In round mode a hold records a round note through the first commit's [CameraController]
 * ([MainViewModel.roundRecorder]): recording is asked for, and the overlay's PreviewView
 * (MultiLambda kind 17) has CameraTask bind the camera and start the file; letting go stops it
 * (its callback hands the file to [onSendRecording] as a round), sliding left drops it, and the
 * controller's error shows as a toast. Without the camera permission a hold asks for it. While it
 * records, messageContent's bar shows ([videoRecording]) with the minute's share gone as its level
 * ([videoProgress]); CleanupCoroutine kind 3 stops it at one minute. The camera is released with
 * the composer (ChatSendButtonEffects kind 1).
 */
@Composable
fun MicButton(
    viewModel: ChatViewModel,
    colors: AppColors,
    onSendRecording: (String, Boolean) -> Unit,
    videoRecording: MutableState<Boolean>,
    videoProgress: MutableState<Float>,
) {
    val context = LocalContext.current
    val roundMode = rememberSaveable { mutableStateOf(false) }
    val askPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val currentOnSend by rememberUpdatedState(onSendRecording)
    val cancelDistance = with(LocalDensity.current) { 96.dp.toPx() }
    val camera = viewModel.roundRecorder
    DisposableEffect(viewModel) { ChatSendButtonEffects(camera, 1).invoke(this) as DisposableEffectResult }
    if (camera.isRecording()) RoundCameraOverlay(viewModel, videoRecording, videoProgress)
    camera.errorMessage.value?.let { message ->
        LaunchedEffect(message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            camera.errorMessage.value = null
        }
    }
    @Suppress("UNCHECKED_CAST")
    val description = SemanticsConfigurator(3, roundMode.value) as (SemanticsPropertyReceiver) -> Unit
    Box(
        Modifier.size(48.dp).semantics(properties = description).pointerInput(viewModel) {
            awaitEachGesture {
                val down = awaitFirstDown()
                // null: still held after a long press; true: let go before (a tap); false: taken away.
                val early = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() != null }
                if (early != null) {
                    if (early) roundMode.value = !roundMode.value
                    return@awaitEachGesture
                }
                if (roundMode.value) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        askPermission.launch(Manifest.permission.CAMERA)
                        return@awaitEachGesture
                    }
                    // Finalize brings the file; the binding and the finished recording are let go
                    // after it, so the next hold starts a new one.
                    camera.callback = { sent, uri ->
                        if (sent && uri != null) currentOnSend(uri.path!!, true)
                        camera.releaseResources()
                    }
                    // StateResetAction kind 13 reads the start time there as the elapsed time.
                    camera.recordingDuration.longValue = System.currentTimeMillis()
                    camera.recording.value = true
                    while (true) {
                        val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
                        if (change == null || change.position.x - down.position.x < -cancelDistance) {
                            viewModel.cancelVideoRecording()
                            break
                        }
                        if (!change.pressed) {
                            viewModel.stopVideoRecording()
                            break
                        }
                    }
                    return@awaitEachGesture
                }
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    askPermission.launch(Manifest.permission.RECORD_AUDIO)
                    return@awaitEachGesture
                }
                if (!viewModel.startVoiceRecording { path, _ -> currentOnSend(path, false) }) return@awaitEachGesture
                while (true) {
                    // A gesture taken away (no change for this finger) drops the recording too.
                    val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
                    if (change == null || change.position.x - down.position.x < -cancelDistance) {
                        viewModel.cancelVoiceRecording()
                        break
                    }
                    if (!change.pressed) {
                        viewModel.sendVoiceRecording()
                        break
                    }
                }
            }
        },
        contentAlignment = Alignment.Center,
    ) {
        // The first commit's MicToggleTransition draws the mode's icon, in the accent colour once the
        // microphone is allowed (grey until then).
        val micAllowed = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        AnimatedContent(targetState = roundMode.value, label = "mic") { MicToggleTransition(micAllowed, colors).invoke(this, it, currentComposer, 0) }
    }
}

/**
 * The round camera over the composer while a round note records: the first commit's PreviewView
 * (MultiLambda kind 17, which hands the provider to CameraTask) in a circle with its switch-camera
 * button (UiContentLambda kind 12). It keeps messageContent's [videoRecording] and [videoProgress]
 * in step with the recording and stops it at its one-minute limit (CleanupCoroutine kind 3).
 */
@Composable
private fun RoundCameraOverlay(viewModel: ChatViewModel, videoRecording: MutableState<Boolean>, videoProgress: MutableState<Float>) {
    val camera = viewModel.roundRecorder
    val owner = LocalLifecycleOwner.current
    val elapsed = remember { mutableLongStateOf(0L) }
    DisposableEffect(camera) {
        videoRecording.value = true
        onDispose { videoRecording.value = false; videoProgress.value = 0f }
    }
    LaunchedEffect(camera) {
        while (true) {
            elapsed.longValue = StateResetAction(viewModel, 13).invoke() as Long
            videoProgress.value = (elapsed.longValue / 60_000f).coerceAtMost(1f)
            delay(200)
        }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(elapsed.longValue, block = CleanupCoroutine(elapsed.longValue, camera, null) as suspend CoroutineScope.() -> Unit)
    Popup(alignment = Alignment.BottomEnd, offset = IntOffset(0, -with(LocalDensity.current) { 64.dp.roundToPx() })) {
        Box(Modifier.size(200.dp).clip(CircleShape).background(Color.Black), contentAlignment = Alignment.BottomCenter) {
            @Suppress("UNCHECKED_CAST")
            AndroidView(MultiLambda(17, camera, owner) as (Context) -> PreviewView, Modifier.fillMaxSize())
            UiContentLambda(12, camera).invoke(null, currentComposer, 0)
        }
    }
}

/**
 * Styles for the selected text; a tap sets or clears the style over [selection] through the first
 * commit's InlineStyleAction (its style numbers: 0 italic, 1 underline, 2 strike, 3 spoiler,
 * 4 code, any other bold).
 */
@Composable
fun FormattingBar(text: String, selection: TextRange, entities: MutableState<List<Any>>) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        listOf("Ж" to 7, "К" to 0, "Ч" to 1, "З" to 2, "Спойлер" to 3, "Код" to 4)
            .forEach { (label, style) ->
                val apply = { list: Any? -> @Suppress("UNCHECKED_CAST") run { entities.value = list as List<Any> } }
                TextButton(onClick = { InlineStyleAction(apply, text, entities.value, selection.min, selection.max, style).invoke() }) {
                    Text(label, color = colors.accent)
                }
            }
        // The first commit's text colours (linkListContent): a dot named by colorNames sets its
        // index in colorValues over the selection, as the message text draws it; the last button
        // takes the colour off.
        val apply = { list: Any? -> @Suppress("UNCHECKED_CAST") run { entities.value = list as List<Any> } }
        AnimatedVisibility(visible = true) {
            linkListContent(colors, apply, entities.value, selection.min, selection.max, text)(this)
        }
    }
}

/**
 * The emoji and sticker panel: the first commit's InviteContent case 4 ([showPickerTabs] with
 * [PanelCallback], which puts an emoji into the field at the cursor), built from the same arguments.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EmojiPanel(
    viewModel: ChatViewModel?,
    textState: MutableState<TextFieldValue>,
    onTyping: () -> Unit,
    onStickerSelected: (String) -> Unit,
    entities: MutableState<List<Any>>,
) {
    InviteContent(viewModel as MainViewModel, textState as MutableState<Any?>, onTyping, onStickerSelected as (Any?) -> Unit,
        entities as MutableState<Any?>).invoke(null, currentComposer, 0)
}
