/*
 * Builds the chat input bar, which keeps the typed text and its formatting entities in local state
 * and hands them to the send, edit, schedule, attach and recording callbacks that do the real
 * work. Animated panels sit above the text row: mention suggestions, bot commands, and the edit or
 * reply preview. Below it sit the formatting bar, the bot reply keyboard and the emoji panel.
 * While editingMessage is non-null, the field holds that message's text, draft saving pauses, and
 * the extra buttons are hidden. While a voice or video recording runs, the field is replaced by a
 * RecordingBar. The file annotations make Kotlin place these top-level functions in the JVM class
 * ChatScreenKt, shared with any other file that declares the same name.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.EmojiEmotions
import androidx.compose.material.icons.outlined.Keyboard
import androidx.compose.material.icons.outlined.Paid
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import dev.messenger.core.BotCommand
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatViewModel
import app.ui.motion.PanelAnimationSpec
import app.ui.theme.BodyTextStyle
import app.ui.theme.LocalAppColors
import app.ui.theme.ScreenPadding
import app.ui.theme.rememberClickFeedback
import dev.messenger.core.Markup
import dev.messenger.core.Message

// Chat input bar: text field with draft handling, reply/edit previews, mention and
// bot command suggestions, recording panels, bot keyboard and emoji panel.
@Composable
fun messageContent(
    placeholder: String,
    replyTo: Message?,
    replyTitle: String,
    onCancelReply: () -> Unit,
    onTyping: () -> Unit,
    onSend: (String, List<Any>) -> Unit,
    modifier: Modifier,
    draft: String,
    onDraftChange: (String) -> Unit,
    onScheduleSend: ((String, List<Any>) -> Unit)?,
    onSendSilently: (String, List<Any>) -> Unit,
    onSendWhenOnline: (String, List<Any>) -> Unit,
    onEditMessage: (Message, String, List<Any>) -> Unit,
    viewModel: ChatViewModel?,
    onSendRecording: (String, Boolean) -> Unit,
    paidPost: Boolean?,
    onTogglePaid: () -> Unit,
    editingMessage: Message?,
    onCancelEdit: () -> Unit,
    onAttach: (String, List<Any>) -> Unit,
    onStickerSelected: (String) -> Unit,
    chatId: Long,
    botCommands: List<Any>,
    markup: Markup?,
) {
    val colors = LocalAppColors.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // TextFieldValue.Saver keeps the text, cursor and selection across recreation. The entities at
    // the next line use plain remember, so after recreation the text survives but its formatting
    // list starts empty.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val text = textState.value.text
    val entities = remember { mutableStateOf<List<Any>>(emptyList()) }
    // This flag is saveable, so a recreated screen does not pour the draft over text it already
    // restored. It also gates draft saving, so the initial empty field is never reported as the
    // draft before the restore has run.
    val draftRestored = rememberSaveable { mutableStateOf(false) }
    // The effect is keyed on draft, so it runs on first composition and for every new draft, but
    // only the first run may copy it. For example, draft "hi" gives the field "hi" with the cursor
    // at 2.
    LaunchedEffect(draft) {
        // The saved draft is restored once, unless something was typed already
        if (!draftRestored.value && text.isEmpty()) {
            textState.value = TextFieldValue(draft, TextRange(draft.length))
            entities.value = emptyList()
        }
        draftRestored.value = true
    }
    // These updated states let the dispose block below read the latest text and edit state instead
    // of the values captured at first composition.
    val currentText by rememberUpdatedState(text)
    val currentEditing by rememberUpdatedState(editingMessage)
    // Each text change becomes the draft, except while editing, so an edited message's text never
    // replaces the chat draft.
    LaunchedEffect(text) {
        if (editingMessage == null && draftRestored.value) {
            onDraftChange(text)
        }
    }
    // On leaving composition the final text is written as the draft once more, under the same
    // editing and restore conditions.
    DisposableEffect(Unit) {
        onDispose {
            if (currentEditing == null && draftRestored.value) {
                onDraftChange(currentText)
            }
        }
    }
    // Holds whatever was in the field when editing began; it is passed on to SendButtonArea.
    val textBeforeEdit = remember { mutableStateOf("") }
    // The effect is keyed on the message id, so switching to another message reloads the field;
    // when editing ends the id is null and this block does nothing.
    LaunchedEffect(editingMessage?.id) {
        if (editingMessage != null) {
            textBeforeEdit.value = textState.value.text
            textState.value = TextFieldValue(editingMessage.text, TextRange(editingMessage.text.length))
            // Old formatting is dropped because its ranges referred to the previous text, not to
            // the message being edited.
            entities.value = emptyList()
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    val showEmoji = rememberSaveable { mutableStateOf(false) }
    val videoRecording = remember { mutableStateOf(false) }
    // This is true for a locally flagged video recording or an active voice recording; it hides
    // the emoji toggle, the field and the extra buttons.
    val recordingPanelShown =
        videoRecording.value || viewModel?.voiceRecorder?.isRecording() == true
    val videoProgress = remember { mutableStateOf(0f) }
    val clickFeedback = rememberClickFeedback()
    BackHandler(readFlag(showEmoji)) { showEmoji.value = false }
    val stopVideoRecording: () -> Unit = {
        viewModel?.stopVideoRecording()
        clickFeedback()
        videoRecording.value = false
    }
    // Back cancels a voice recording; otherwise it ends video recording through
    // stopVideoRecording, which calls stopVideoRecording on the view model, not its cancel method.
    BackHandler(viewModel != null && (viewModel.voiceRecorder.isRecording() || viewModel.isVideoRecording())) {
        if (viewModel != null && viewModel.voiceRecorder.isRecording()) {
            viewModel.cancelVoiceRecording()
        } else {
            stopVideoRecording()
        }
    }
    // Any voice recording still running is cancelled when the composer leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel?.cancelVoiceRecording() }
    }
    // This handler is disabled while the emoji panel is open, so back in that state does not also
    // cancel the edit or reply.
    BackHandler(!readFlag(showEmoji) && (editingMessage != null || replyTo != null)) {
        if (editingMessage != null) onCancelEdit() else onCancelReply()
    }
    // Keyed on markup, so each new markup object shows the bot keyboard again.
    val botKeyboardShown = remember(markup) { mutableStateOf(true) }
    val mentionQuery = remember(text) { findMentionQuery(text) }
    // Commands are offered only while the text is a single slash token: "/sta" shows the list,
    // "/start now" does not, and nothing is shown during editing.
    val showCommands = botCommands.isNotEmpty() && text.startsWith("/") && !text.contains(' ') &&
        editingMessage == null

    Column(
        modifier = modifier.fillMaxWidth().background(colors.background).navigationBarsPadding().imePadding(),
    ) {
        AnimatedVisibility(
            visible = mentionQuery != null && viewModel != null,
            enter = expandVertically(PanelAnimationSpec) + fadeIn(),
            exit = shrinkVertically(PanelAnimationSpec) + fadeOut(),
        ) {
            MentionSuggestions(mentionQuery, viewModel, chatId, textState, entities)
        }
        // When a mention query exists, the command list stays hidden so that only one suggestion
        // panel shows at a time.
        AnimatedVisibility(
            visible = showCommands && mentionQuery == null,
            enter = expandVertically(PanelAnimationSpec) + fadeIn(),
            exit = shrinkVertically(PanelAnimationSpec) + fadeOut(),
        ) {
            // Entries that are not BotCommand are dropped, and the list is filtered by the text
            // after the slash. Choosing a command sends "/name" at once with no entities and
            // clears the field.
            BotCommandList(botCommands.filterIsInstance<BotCommand>(), text.removePrefix("/")) {
                onSend("/$it", emptyList()); textState.value = TextFieldValue(); entities.value = emptyList()
            }
        }
        AnimatedVisibility(
            visible = editingMessage != null,
            enter = expandVertically(PanelAnimationSpec) + fadeIn(),
            exit = shrinkVertically(PanelAnimationSpec) + fadeOut(),
        ) {
            EditingPreview(colors, onCancelEdit, editingMessage)
        }
        // The reply preview gives way to the edit preview even while replyTo is still set.
        AnimatedVisibility(
            visible = replyTo != null && editingMessage == null,
            enter = expandVertically(PanelAnimationSpec) + fadeIn(),
            exit = shrinkVertically(PanelAnimationSpec) + fadeOut(),
        ) {
            ReplyPreview(colors, onCancelReply, replyTitle, replyTo)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenPadding, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!recordingPanelShown) {
                InputIconButton(
                    if (readFlag(showEmoji)) Icons.Outlined.Keyboard else Icons.Outlined.EmojiEmotions,
                    if (readFlag(showEmoji)) "\u041a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430"
                    else "\u042d\u043c\u043e\u0434\u0437\u0438",
                ) {
                    // Closing the panel refocuses the field and shows the keyboard. Opening it
                    // hides the keyboard first; focusing the field later closes the panel again
                    // through onFocusChanged.
                    if (showEmoji.value) {
                        showEmoji.value = false
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    } else {
                        keyboardController?.hide()
                        showEmoji.value = true
                    }
                }
            }
            // Voice recording takes priority here, so in the next branch recordingPanelShown can
            // only mean video recording.
            if (viewModel != null && viewModel.voiceRecorder.isRecording()) {
                RecordingBar(
                    { viewModel.cancelVoiceRecording() },
                    viewModel.voiceRecorder.locked.value,
                    viewModel.voiceRecorder.level.floatValue,
                    { viewModel.sendVoiceRecording() },
                    Modifier.weight(1f),
                )
            } else if (recordingPanelShown) {
                // For video, the bar's level slot shows videoProgress, and its send action is
                // stopVideoRecording.
                RecordingBar(
                    { viewModel?.cancelVideoRecording() },
                    viewModel!!.videoLocked.value,
                    videoProgress.value,
                    stopVideoRecording,
                    Modifier.weight(1f),
                )
            } else {
                Box(Modifier.weight(1f).padding(horizontal = 6.dp, vertical = 8.dp)) {
                    // The placeholder is drawn in the same Box beneath the field and only while
                    // the text is empty.
                    if (text.isEmpty()) {
                        Text(
                            placeholder,
                            color = colors.hint,
                            style = BodyTextStyle.copy(fontSize = 17.sp, lineHeight = 24.sp),
                        )
                    }
                    val fieldValue = textState.value
                    // The transformation is rebuilt only when the entity list or the colors
                    // change, not on every keystroke.
                    val transformation = remember(entities.value, colors) {
                        EntityTransformation(colors.link, colors.text, entities.value)
                    }
                    // onTyping fires only when the text itself changes, not when only the cursor
                    // or selection moves. Emptying the field discards all entities, since their
                    // ranges no longer apply. onPreviewKeyEvent returns false, so no key event is
                    // consumed.
                    BasicTextField(
                        value = fieldValue,
                        textStyle = BodyTextStyle.copy(color = colors.text, fontSize = 17.sp, lineHeight = 24.sp),
                        cursorBrush = SolidColor(colors.accent),
                        modifier = Modifier.fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged { if (it.isFocused) showEmoji.value = false }
                            .onPreviewKeyEvent { false },
                        onValueChange = {
                            if (it.text != textState.value.text) onTyping()
                            if (it.text.isEmpty()) entities.value = emptyList()
                            textState.value = it
                        },
                        maxLines = 6,
                        visualTransformation = transformation,
                    )
                }
            }
            if (botCommands.isNotEmpty() && text.isEmpty() && editingMessage == null && !recordingPanelShown) {
                InputIconButton(
                    Icons.Outlined.Terminal,
                    "\u041a\u043e\u043c\u0430\u043d\u0434\u044b \u0431\u043e\u0442\u0430",
                ) {
                    // Putting "/" with the cursor after it satisfies the condition above, so the
                    // command list opens right away.
                    textState.value = TextFieldValue("/", TextRange(1))
                    entities.value = emptyList()
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
            if (markup != null && editingMessage == null && !recordingPanelShown) {
                InputIconButton(
                    Icons.Outlined.Apps,
                    if (botKeyboardShown.value)
                        "\u0421\u043a\u0440\u044b\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0438 \u0431\u043e\u0442\u0430"
                    else "\u041a\u043d\u043e\u043f\u043a\u0438 \u0431\u043e\u0442\u0430",
                    if (botKeyboardShown.value) colors.accent else null,
                ) {
                    // Showing the bot keyboard hides the soft keyboard and the emoji panel,
                    // because the bot keyboard panel below stays hidden while emoji is open.
                    botKeyboardShown.value = !botKeyboardShown.value
                    if (botKeyboardShown.value) {
                        keyboardController?.hide()
                        showEmoji.value = false
                    }
                }
            }
            // A null paidPost hides the toggle entirely; true or false picks the icon and the
            // highlight, and flipping the value is left to the caller.
            if (paidPost != null && editingMessage == null && !recordingPanelShown) {
                InputIconButton(
                    if (paidPost) Icons.Outlined.Paid else Icons.Outlined.Public,
                    if (paidPost)
                        "\u041f\u043e\u0441\u0442 \u0434\u043b\u044f \u043f\u043b\u0430\u0442\u043d\u044b\u0445 \u043f\u043e\u0434\u043f\u0438\u0441\u0447\u0438\u043a\u043e\u0432"
                    else "\u041f\u043e\u0441\u0442 \u0434\u043b\u044f \u0432\u0441\u0435\u0445",
                    if (paidPost) colors.accent else null,
                ) {
                    onTogglePaid()
                }
            }
            if (onScheduleSend != null && editingMessage == null && !recordingPanelShown) {
                // Each send-options action ignores its argument, sends the current text and
                // entities, then clears the field. The last argument opens scheduled messages only
                // when a view model exists and chatId is non-zero.
                SendOptionsButton(
                    { _ ->
                        onScheduleSend(textState.value.text, entities.value)
                        textState.value = TextFieldValue()
                        entities.value = emptyList()
                    },
                    { _ ->
                        onSendSilently(textState.value.text, entities.value)
                        textState.value = TextFieldValue()
                        entities.value = emptyList()
                    },
                    { _ ->
                        onSendWhenOnline(textState.value.text, entities.value)
                        textState.value = TextFieldValue()
                        entities.value = emptyList()
                    },
                    if (viewModel != null && chatId != 0L) {
                        { viewModel.showScheduled(chatId, replyTo) }
                    } else {
                        null
                    },
                )
            }
            // The send area animates only when the text flips between blank and non-blank;
            // whitespace counts as blank, so "  " keeps the empty-state content.
            AnimatedContent(
                targetState = text.isNotBlank(),
                transitionSpec = { (scaleIn() + fadeIn()) togetherWith (scaleOut() + fadeOut()) },
                contentAlignment = Alignment.Center,
                label = "send",
            ) { hasText ->
                SendButtonArea(
                    hasText,
                    colors,
                    onAttach,
                    clickFeedback,
                    editingMessage,
                    text,
                    onSend,
                    textState,
                    viewModel,
                    onEditMessage,
                    onSendRecording,
                    entities,
                    textBeforeEdit,
                    videoRecording,
                    videoProgress,
                )
            }
        }
        val selection = textState.value.selection
        // The formatting bar appears for any non-collapsed selection, for example characters 2 to
        // 5, and stays hidden during recording.
        AnimatedVisibility(
            visible = !selection.collapsed && !recordingPanelShown,
            enter = expandVertically(PanelAnimationSpec) + fadeIn(),
            exit = shrinkVertically(PanelAnimationSpec) + fadeOut(),
        ) {
            FormattingBar(text, selection, entities)
        }
        AnimatedVisibility(
            visible = markup != null && botKeyboardShown.value && !readFlag(showEmoji) && editingMessage == null,
            enter = expandVertically(PanelAnimationSpec),
            exit = shrinkVertically(PanelAnimationSpec),
        ) {
            // A reply keyboard button sends its label as a plain message with no entities and
            // leaves the typed text untouched.
            markup?.let { ReplyKeyboard(it) { label -> clickFeedback(); onSend(label, emptyList()) } }
        }
        AnimatedVisibility(
            visible = readFlag(showEmoji),
            enter = expandVertically(PanelAnimationSpec),
            exit = shrinkVertically(PanelAnimationSpec),
        ) {
            // EmojiPanel receives the text state and entities directly, so it edits the field
            // itself rather than going through onValueChange.
            EmojiPanel(viewModel, textState, onTyping, onStickerSelected, entities)
        }
    }
}
