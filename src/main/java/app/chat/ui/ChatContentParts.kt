package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import dev.messenger.core.StickerPack
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import app.cache.sql.PendingMessage
import app.chatlist.ConnectionState
import app.media.MainViewModel
import app.media.Upload
import app.model.ChatType
import app.model.DeliveryStatus
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.TextStyles
import dev.messenger.core.BotCommand
import dev.messenger.core.Chat
import dev.messenger.core.Markup
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

// The chat screen's parts that ChatContent places: the rows of its message list,
// its header, composer and dialogs, and the names it reads the app's models by.

/** A stored message's author and times under the chat screen's names. */
val Message.senderId: Long get() = authorId
val Message.sentAt: Long get() = createdAt
val Message.replyToId: Long? get() = replyTo

/** A queued message's columns under the chat screen's names; failed is the time it failed, 0 while not. */
val PendingMessage.mediaJson: String? get() = media
val PendingMessage.failedAt: Long get() = failed
val PendingMessage.replyToId: Long? get() = replyTo

/**
 * The server's chat under the chat screen's names; it carries no colour of its own. ChatContent reads
 * a channel's monthly price as "slowModeSeconds" (the owner's paid-post toggle shows when it is set;
 * a lapsed subscriber's footer gets it) and the end of my paid subscription as "slowModeUntil".
 */
val Chat.peerReadSeq: Long get() = othersReadSeq
val Chat.type: ChatType get() = kind
val Chat.avatarPath: String? get() = avatarUrl
val Chat.memberCount: Int get() = members
val Chat.subscriberCount: Int get() = members
val Chat.description: String get() = about
val Chat.colorSeed: Int get() = id.toInt()
val Chat.slowModeSeconds: Int? get() = subPrice
val Chat.slowModeUntil: Long? get() = paidUntil
val User.isBot: Boolean get() = bot

/** An upload under the chat screen's names: its caption is the text, its file the row's local one ([Row0.local]). */
internal val Upload.text: String get() = caption
internal val Upload.createdAt: Long get() = at
internal val Upload.replyToId: Long? get() = replyTo
internal val Upload.uploadId: String? get() = file

val AppColors.dialogContainer get() = surface
val AppColors.dialogTitle get() = ink
val AppColors.dialogText get() = ink2

/** The "Новые сообщения" line above the first unread message. */
object UnreadDivider

/** The day line above the oldest message of a day. */
class DateHeader(val label: String)

/** A time's day, as the first commit's isSameGroup (ChatStateHelpers) compares two rows' days. */
fun Long.toLocalDate(): LocalDate = localDateOf(this)

/** A count as the header shows it, shortened from 10 000 up ([formatCompactCount]). */
fun formatCount(count: Int): String = formatCompactCount(count)

/** A price or balance in apples as the subscription sheet shows it: the same short count. */
fun formatNumber(count: Int): String = formatCompactCount(count)

/** The animated "..." after a label (AnimatedLabelContent's ShowCountLabel): [CountLabelComposable]. */
@Composable
fun ShowCountLabel(color: Color) = CountLabelComposable(color)

fun dayKey(ts: Long): LocalDate = localDateOf(ts)

fun formatDay(ts: Long): String = formatRelativeDate(ts)

/** Removes the chat's message notifications (posted under the chat id) once it is open. */
fun cancelChatNotifications(context: Context, chatId: Long) {
    NotificationManagerCompat.from(context).cancel(chatId.toInt())
}

/** True until the sync socket has stored its backlog. */
@Composable
fun isConnecting(vm: MainViewModel): Boolean =
    vm.app.sync.connectionStateFlow.collectAsState().value != ConnectionState.ONLINE

/** No swipe gesture is watched here; system back leaves the chat through mainContent's BackHandler. */
@Suppress("UNUSED_PARAMETER")
fun Modifier.swipeToGoBack(vm: MainViewModel, onBack: () -> Unit): Modifier = this

/**
 * One entry of the message list: a message bubble, the unread line or a day line, drawn by the
 * first commit's list item ([MessageListItem]) over ChatContent's entries. MessageListItem keeps
 * the list's choices (reply, edit, delete, the tapped row, the media to open) in states; here each
 * such state hands what is put in it on to ChatContent's callback.
 */
@Composable
fun LazyItemScope.ChatEntryRow(
    entry: Any,
    vm: MainViewModel,
    openedAt: Long,
    chatType: ChatType,
    myId: Long,
    messagesById: Map<Long, Message>,
    users: Map<Long, User>,
    chatId: Long,
    chat: Chat?,
    scope: CoroutineScope,
    onBotButton: (String) -> Any?,
    highlightedKey: String?,
    postViews: Map<Long, Int>,
    onReply: (Long) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onFailedClick: (PendingMessage) -> Unit,
    onOpenLink: (String) -> Unit,
    onOpenMedia: (Any) -> Unit,
    onLongPress: (Message) -> Unit,
    onShowInfo: (Long) -> Unit,
    onLeaveClick: () -> Unit,
) {
    val listEntry: ChatListEntry = when (entry) {
        UnreadDivider -> UnreadState.INSTANCE
        is DateHeader -> DayKey(entry.label)
        is MessageEntry -> entry
        else -> return
    }
    val failed = (entry as? MessageEntry)?.item?.takeIf { it.status == DeliveryStatus.FAILED }?.pending
    val usersState = rememberUpdatedState<Any>(users)
    val chatState = remember { mutableStateOf(chat) }.apply { value = chat }
    val subscribing = remember { mutableStateOf(false) }
    val selectedKey = remember { mutableStateOf(highlightedKey) }.apply { value = highlightedKey }
    val views = remember { mutableStateOf(postViews) }.apply { value = postViews }
    // The row's sheet: "Изменить" is the edit state, "Удалить" asks first (ChatContent's dialog), a reaction goes out at once.
    // "Пожаловаться" opens the reasons (rememberComplaintTarget).
    @Suppress("UNCHECKED_CAST")
    MessageListItem(
        listOf(listEntry), vm, openedAt, chatType, myId, messagesById, usersState,
        handOn { onReply((it as Message).id) } as MutableState<Any>, handOn { onEdit((it as Message).id) }, chatId,
        handOn { onDelete((it as Message).id) }, scope, chatState, { onOpenLink(it as String) }, selectedKey, views,
        handOn { if (failed != null) onFailedClick(failed) }, handOn(onOpenMedia), handOn {}, rememberForwardTarget(vm, chatId), rememberComplaintTarget(vm, chatId), handOn { subscribing.value = true },
    )(this, 0)
    // A locked paid post's "Подписка — …" opens the paid-subscription sheet, as the channel's footer does.
    chatState.value?.takeIf { subscribing.value }?.let {
        ChatSubscriptionSheet(vm, it, { subscribing.value = false }, { vm.walletVisible.value = true })
    }
}

/**
 * A state MessageListItem puts a choice in, handed on to [onSet] (ChatContent's callback for it).
 * MessageListItem remembers its handlers once, so the state stays and takes each composition's callback.
 */
private class HandOn : MutableState<Any?> {
    var onSet: (Any) -> Unit = {}
    override var value: Any? = null
        set(value) {
            field = value
            if (value != null) onSet(value)
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

@Composable
private fun handOn(onSet: (Any) -> Unit): HandOn = remember { HandOn() }.also { it.onSet = onSet }

/**
 * The chat's top bar as ChatContent names its values: [ChatTopBar] with the peer's id as the
 * avatar colour. The bar's badge is a count and its status an emoji, so the channel colour index
 * and the peer's @username have no place there.
 */
@Composable
fun ChatHeader(
    title: String,
    chatId: Long,
    avatarId: Long,
    avatarUrl: String?,
    isSavedMessages: Boolean,
    colorIndex: Int,
    verified: Boolean,
    username: String?,
    subtitle: String,
    typing: Boolean,
    online: Boolean,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    muted: Boolean,
    onSearch: () -> Unit,
    onToggleMute: () -> Unit,
) = ChatTopBar(title, chatId, avatarId, avatarUrl, isSavedMessages, 0, verified, null, subtitle, online, typing, onBack,
    onOpen, muted, onSearch, onToggleMute)

/** The chat bar's icon button. */
@Composable
fun HeaderIconButton(icon: ImageVector, description: String, onClick: () -> Unit) = ToolbarIconButton(icon, description, onClick)

/** The avatar of Saved Messages: a bookmark on the accent colour. */
@Composable
fun SavedMessagesAvatar(size: Dp, modifier: Modifier) {
    val colors = LocalAppColors.current
    Box(modifier.size(size).clip(CircleShape).background(colors.accent), contentAlignment = Alignment.Center) {
        Icon(Icons.Outlined.BookmarkBorder, "Избранное", Modifier.size(size * 0.55f), tint = colors.onAccent)
    }
}

/**
 * The modifier that lets an avatar fly between the chat list and the chat ([key] names it in both).
 * No shared-transition scope wraps the screens here, so the avatar keeps its place.
 */
@Composable
fun sharedAvatarModifier(key: String): Modifier = Modifier

/** An icon button of the chat's bars. */
@Composable
fun ToolbarIconButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(icon, description, tint = LocalAppColors.current.ink2) }
}

/** The icons the chat's bars name by resource. */
object ImageResource {
    fun close(): ImageVector = Icons.Outlined.Close
    fun arrowUp(): ImageVector = Icons.Outlined.KeyboardArrowUp
    fun arrowDown(): ImageVector = Icons.Outlined.KeyboardArrowDown
}

/**
 * The line under the header while the sync socket is not online, and the first commit's
 * now-playing bar ([AnimatedMessageContent]) while a note is queued to play (vm.pendingAudio): a
 * round note's from vm.videoPlayer, whose progress [PeriodicRefreshLoop] moves while it plays,
 * others' from the note player. Its title opens the note's chat.
 */
@Composable
fun ChatBanner(vm: MainViewModel) {
    if (isConnecting(vm)) {
        Text("Ожидание сети…", Modifier.fillMaxWidth().background(LocalAppColors.current.tintWarning).padding(6.dp),
            color = LocalAppColors.current.warningInk, style = TextStyles.labelSmall)
    }
    val nowPlaying = vm.pendingAudio.value
    val round = vm.videoPlayer
    val playback = vm.playbackController.state.collectAsState()
    val colors = LocalAppColors.current
    AnimatedVisibility(nowPlaying != null) {
        val bar = AnimatedMessageContent(nowPlaying, nowPlaying?.kind == "round", round, colors, playback, vm, { vm.openChat(it) })
        bar(this)
    }
    if (round.isPlayingState.value) LaunchedEffect(round) { PeriodicRefreshLoop(0, round).run() }
}

/** The round button that scrolls the list back to the newest message. */
@Composable
fun ScrollToBottomButton(colors: AppColors, onClick: () -> Unit) {
    Box(Modifier.size(44.dp).clip(CircleShape).background(colors.surface).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Icon(Icons.Outlined.KeyboardArrowDown, "Вниз", tint = colors.ink2)
    }
}

/**
 * A channel one may not post in: join it, or leave it once joined. A subscriber also finds
 * "Поддержать" here (the first commit's income screen: "Кнопка «Поддержать» — внизу канала у
 * подписчиков"), which opens [TipSheet], and, where the channel has a price, "Платная подписка",
 * which opens the first commit's [ChatSubscriptionSheet] (the first commit labels the two actions
 * "Поддержать автора" and "Платная подписка", ObjectFactory kinds 23 and 22); their top-up opens
 * the wallet.
 */
@Composable
fun ChannelFooter(vm: MainViewModel, chatId: Long, colorSeed: Int, modifier: Modifier, onJoin: () -> Unit, cooldown: Int, onLeave: () -> Unit) {
    val colors = LocalAppColors.current
    val chat = vm.chats.collectAsState().value?.firstOrNull { it.chat.id == chatId }?.chat
    var donating by remember { mutableStateOf(false) }
    var subscribing by remember { mutableStateOf(false) }
    Row(modifier.fillMaxWidth().background(colors.surface).navigationBarsPadding().padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        TextButton(onClick = if (chat != null) onLeave else onJoin) {
            Text(if (chat != null) "Покинуть канал" else "Подписаться", color = colors.accent)
        }
        if (chat != null) {
            TextButton(onClick = { donating = true }) { Text("Поддержать", color = colors.accent) }
        }
        if (chat != null && chat.subPrice > 0) {
            TextButton(onClick = { subscribing = true }) { Text("Платная подписка", color = colors.accent) }
        }
    }
    if (chat != null && subscribing) {
        ChatSubscriptionSheet(vm, chat, { subscribing = false }, { vm.walletVisible.value = true })
    }
    if (chat != null && donating) {
        TipSheet(vm, chat, { donating = false }, { vm.walletVisible.value = true })
    }
}

/**
 * The first commit's tip sheet (ChatBotSheet, mode 1: "Поддержать «…»", an amount, "Пару слов
 * автору") in a bottom sheet, with the states it is handed: the amount (50 first, as in
 * ChatTopUpSheet, so a chip is lit), the words (null until typed), the balance (GET /wallet, null
 * until known) and the sending flag. Sending (SendTipAction) closes it through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TipSheet(vm: MainViewModel, chat: Chat, onDismiss: () -> Unit, onTopUp: () -> Unit) {
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    val amount = remember { mutableIntStateOf(50) }
    val words = remember { mutableStateOf<Any?>(null) }
    val balance = remember { mutableStateOf<Any?>(null) }
    val sending = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(Unit) { balance.value = vm.loadWallet()?.balance }
    val colors = LocalAppColors.current
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.surface) {
        ChatBotSheet(chat, colors, scope, vm, ctx, onDismiss, onTopUp, amount, words, balance, sending).invoke(this, currentComposer, 0)
    }
}

/**
 * What lies over the composer while a voice or round-video recording runs; recording is not in the
 * build (its panels wait in src/pending), so nothing does.
 */
@Composable
fun ComposerOverlay(vm: MainViewModel, bottom: Dp) {
}

/**
 * ChatContent's composer call, handed on to the first commit's composer [messageContent]. The call
 * knows no scheduling; a voice message recorded goes to [onSendVoice] with its length: the text and its entities go to [onSend] (also from the send
 * options), a sticker picked by media id to [onSendSticker], the toggle to [signToggle], the first
 * picked photo, video or file to [onAttach] (ChatContent's caption preview). It starts
 * once the chat's draft is read, since messageContent applies only the draft of its first run.
 */
@Composable
fun Composer(
    placeholder: String,
    replyMessage: Message?,
    replyAuthor: String?,
    onCancelReply: () -> Unit,
    onTyping: () -> Unit,
    onSend: (String, List<Any>) -> Unit,
    modifier: Modifier,
    draft: String?,
    onDraftChange: (String) -> Unit,
    onAttach: (Uri, String) -> Unit,
    onSendMedia: (Uri, String) -> Unit,
    onSendVoice: (String, Long) -> Unit,
    onSendPoll: (String, List<String>, Boolean) -> Unit,
    vm: MainViewModel,
    onSendLocation: (Double, Double) -> Unit,
    signToggle: Boolean?,
    onToggleSign: () -> Unit,
    editingMessage: Message?,
    onCancelEdit: () -> Unit,
    onEdit: (Long, String) -> Unit,
    onSendSticker: (Media) -> Unit,
    chatId: Long,
    commands: List<BotCommand>,
    markup: Markup?,
) {
    if (draft == null) return
    // The field's text as messageContent hands it to onDraftChange: "@somebot query" in it shows the
    // bot's inline results above the field (InlineResultsList; its first-commit caller is not in the
    // tree). A result sent starts a fresh field with no draft.
    val typed = remember { mutableStateOf(draft) }
    val inlineSent = remember { mutableIntStateOf(0) }
    // A channel's post sent "later" waits here for its time (ScheduleDialogs); a cancelled pick puts
    // the text back into a fresh field (the number restarts messageContent, which cleared it).
    val scheduling = remember { mutableStateOf<String?>(null) }
    val restored = remember { mutableStateOf(0 to "") }
    val onScheduleSend: ((String, List<Any>) -> Unit)? =
        if (vm.cachedChat(chatId)?.kind == app.model.ChatKind.CHANNEL) ({ text, _ -> scheduling.value = text }) else null
    scheduling.value?.let { text ->
        screens.ScheduleDialogs.SchedulePresets(
            onPick = { at -> scheduling.value = null; vm.schedulePost(chatId, text, at) },
            onDismiss = { scheduling.value = null; restored.value = restored.value.first + 1 to text },
        )
    }
    if (vm.scheduledChatId.value == chatId) screens.ScheduleDialogs.ScheduledList(vm, chatId) { vm.scheduledChatId.value = null }
    Column(modifier.background(LocalAppColors.current.background)) {
        parseBotMention(typed.value)?.let { (bot, query) ->
            InlineResultsList(vm, chatId, bot, query) { inlineSent.intValue++ }
        }
        key(inlineSent.intValue, restored.value.first) {
            messageContent(
                markup?.placeholder ?: placeholder, replyMessage, replyAuthor ?: "", onCancelReply, onTyping,
                onSend, Modifier, if (restored.value.first > 0) restored.value.second else if (inlineSent.intValue > 0) "" else draft,
                { typed.value = it; onDraftChange(it) }, onScheduleSend, onSend, onSend,
                { message, text, _ -> onEdit(message.id, text) }, vm, { path, round -> if (!round) onSendVoice(path, vm.voiceRecorder.durationMs) else sendRound(vm, chatId, path, replyMessage?.id, onCancelReply) },
                signToggle, onToggleSign, editingMessage, onCancelEdit,
        { type, picked ->
            (picked.firstOrNull() as? Uri)?.let {
                onAttach(it, vm.app.contentResolver.getType(it) ?: java.net.URLConnection.guessContentTypeFromName(it.lastPathSegment) ?: type)
            }
        },
                { id -> vm.stickerPacks.flatMap { it.stickers }.firstOrNull { it.media.id == id }?.media?.let(onSendSticker) },
                chatId, commands, markup,
            )
        }
    }
}

/**
 * A recorded round note ([path], from the first commit's CameraController) goes out through the
 * first commit's AttachmentSender (its kind 2: [MainViewModel.sendVideoNote]) with its length in
 * seconds (StateResetAction kind 13, the controller's elapsed time), as a reply to [replyTo] when
 * one is set; the reply is then dropped, as a voice message's is.
 */
private fun sendRound(vm: MainViewModel, chatId: Long, path: String, replyTo: Long?, onCancelReply: () -> Unit) {
    val seconds = ((app.media.StateResetAction(vm, 13).invoke() as Long) / 1000).toInt()
    AttachmentSender(vm, chatId, mutableStateOf(replyTo), mutableIntStateOf(0), 2).invoke(java.io.File(path), seconds)
    onCancelReply()
}

/** A photo or other media opened from a message, full size ([MediaViewerDialog]). */
@Composable
fun MediaViewer(media: Any, onDismiss: () -> Unit) = MediaViewerDialog(media, onDismiss)

/** Asks before a link from a message leaves the app. */
@Composable
fun OpenLinkDialog(link: String, onDismiss: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { runCatching { uriHandler.openUri(link) }; onDismiss() }) { Text("Открыть") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text("Открыть ссылку?") },
        text = { Text(link) },
    )
}

/** What can be done with a long-pressed message; the chosen action's name goes to [onAction]. */
@Composable
fun MessageActionsSheet(vm: MainViewModel, onDismiss: () -> Unit, onAction: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        text = {
            Column {
                listOf("Ответить" to "reply", "Копировать" to "copy", "Информация" to "info").forEach { (label, action) ->
                    Text(label, Modifier.fillMaxWidth().clickable { onAction(action) }.padding(12.dp))
                }
            }
        },
    )
}

/** When a message was sent, edited and (for own messages) read. */
@Composable
fun MessageInfoSheet(vm: MainViewModel, chatId: Long, messageId: Long, onDismiss: () -> Unit) {
    val message = vm.messageById(messageId)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
        title = { Text("Сообщение") },
        text = {
            Column {
                message?.let {
                    Text("Отправлено: " + formatDateTime(it.createdAt))
                    it.editedAt?.let { at -> Text("Изменено: " + formatDateTime(at)) }
                }
            }
        },
    )
}

@Composable
fun JoinChannelDialog(vm: MainViewModel, chat: Chat, onDismiss: () -> Unit, onJoin: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onJoin(); onDismiss() }) { Text("Подписаться") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text(chat.title) },
        text = { Text("Подписаться на канал?") },
    )
}

@Composable
fun LeaveChannelDialog(vm: MainViewModel, chat: Chat, onDismiss: () -> Unit, onLeave: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onLeave(); onDismiss() }) { Text("Покинуть") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text(chat.title) },
        text = { Text("Покинуть канал?") },
    )
}

/** Text shared into the app: send it here, or to another chat of the list. */
@Composable
fun ShareSheet(vm: MainViewModel, text: String, onDismiss: () -> Unit, onSendHere: ((String) -> Unit)?, onForward: (Long) -> Unit) {
    val chats = vm.chats.collectAsState().value ?: emptyList()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { if (onSendHere != null) TextButton(onClick = { onSendHere(text); onDismiss() }) { Text("Отправить сюда") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text("Переслать") },
        text = {
            Column {
                chats.take(8).forEach { c -> Text(c.chat.title, Modifier.fillMaxWidth().clickable { onForward(c.chat.id); onDismiss() }.padding(10.dp)) }
            }
        },
    )
}

/**
 * A photo or file picked for sending: a caption, and whether it goes as a file. A photo's
 * "Изменить" opens the first commit's image editor ([showCaptionDialog]: turn, crop, draw, text and
 * the caption); what it sends is the edited JPEG, handed to [onEdited] before [onSend] sends it.
 */
@Composable
fun AttachmentPreview(uri: Uri, mimeType: String, onDismiss: () -> Unit, onEdited: (Uri) -> Unit, onSend: (String, Boolean) -> Unit) {
    var caption by remember(uri) { mutableStateOf("") }
    var editing by remember(uri) { mutableStateOf(false) }
    if (editing) {
        showCaptionDialog(uri, caption, { editing = false }) { edited, text ->
            onEdited(edited)
            onSend(text, false)
        }
        return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSend(caption, false) }) { Text("Отправить") } },
        dismissButton = { TextButton(onClick = { onSend(caption, true) }) { Text("Отправить файлом") } },
        title = { Text(uri.lastPathSegment ?: mimeType) },
        text = {
            Column {
                BasicTextField(caption, { caption = it }, Modifier.fillMaxWidth(), textStyle = TextStyles.bodyLarge, decorationBox = { field ->
                    if (caption.isEmpty()) Text("Подпись", color = LocalAppColors.current.ink3, style = TextStyles.bodyLarge)
                    field()
                })
                if (mimeType.startsWith("image/")) TextButton(onClick = { editing = true }) { Text("Изменить") }
            }
        },
    )
}

/** A sticker at [sizeDp], from the server (a sticker is an image; [autoplay] has nothing to play in a still one). */
@Composable
fun MediaPreviewStickerBox(vm: MainViewModel, media: Media, sizeDp: Int, autoplay: Boolean) {
    AsyncImage(model = vm.mediaUrl(media), contentDescription = "Стикер", modifier = Modifier.size(sizeDp.dp), contentScale = ContentScale.Fit)
}

/**
 * The message actions sheet (its composable class) as showOptionsDialog passes it on. Its one
 * caller, renderMessageRow, gives by place other values than showOptionsDialog's names say: the
 * sheet gets them as that caller means them (canDelete is canReply, canComplain is canDelete,
 * canReply is "not mine" (report), onShare is onSelect (edit), onCopy is onDelete, onEdit is
 * onForward, onDelete is onPin (report), onComplain is the sticker's pack, hasSignature is "has
 * media"). Copy copies, then closes.
 */
@Composable
fun MessageActionsSheet(
    theme: AppColors,
    onComplain: (() -> Unit)?,
    title: String?,
    onAddStickers: (String) -> Unit,
    canDelete: Boolean,
    onReply: () -> Unit,
    onEdit: () -> Unit,
    text: String,
    context: Context,
    onDismiss: () -> Unit,
    canEdit: Boolean,
    hasSignature: Boolean,
    onShare: () -> Unit,
    canComplain: Boolean,
    onCopy: () -> Unit,
    canReply: Boolean,
    onDelete: () -> Unit,
) {
    MessageActionsSheet(
        style = theme, onAddStickerPack = onComplain?.let(::javaFunction0), selectedReaction = title,
        onReaction = javaFunction1 { onAddStickers(it as String) }, canReply = canDelete, onReply = javaFunction0(onReply),
        onForward = javaFunction0(onEdit), text = text, context = context, onCopy = javaFunction0(onDismiss), canEdit = canEdit,
        isCaption = hasSignature, onEdit = javaFunction0(onShare), canDelete = canComplain, onDelete = javaFunction0(onCopy),
        canReport = canReply, onReport = javaFunction0(onDelete),
    ).invoke(currentComposer, 0)
}

/** A Kotlin function as the sheet's Java-typed callbacks take it. */
private fun javaFunction0(f: () -> Unit) = object : wh.a_2 {
    override fun invoke(): Any? = f()
}

private fun javaFunction1(f: (Any?) -> Unit) = object : wh.e_2 {
    override fun invoke(p1: Any?): Any? = f(p1)
}

/**
 * The sticker tab: the first commit's [stickerPacksGrid] (my installed packs, a tap sends a sticker
 * by its media id; it loads the packs itself, so [onLoad] and [onSelect] are not needed). A pack's
 * title opens it, and "Создать набор" a new one, in the first commit's [stickerPackScreen] over the
 * whole window; closing it reads the packs again.
 */
@Composable
fun StickerPanel(vm: MainViewModel, onStickerSelected: (String) -> Unit, onLoad: () -> Unit, onSelect: (Long) -> Unit, modifier: Modifier) {
    // null: closed; Unit: a new pack; a StickerPack: that pack.
    var opened by remember { mutableStateOf<Any?>(null) }
    stickerPacksGrid(vm, { onStickerSelected(it.id) }, { opened = Unit }, { opened = it }, modifier)
    opened?.let { target ->
        Dialog({ opened = null }, DialogProperties(usePlatformDefaultWidth = false)) {
            stickerPackScreen(vm, target as? StickerPack, { opened = null; onLoad() })
        }
    }
}

/**
 * The emoji grid: one cell per emoji of [emojis], a tap picks it (the first commit's
 * IndexedValueAction kind 0, which hands on the emoji at the cell's index).
 */
fun LazyGridScope.emojiItems(onSelect: (String) -> Unit) {
    items(emojis.size) { index ->
        Box(Modifier.size(48.dp).clickable { IndexedValueAction(index, 0, onSelect).invoke() }, contentAlignment = Alignment.Center) {
            Text(emojis[index], fontSize = 26.sp)
        }
    }
}
