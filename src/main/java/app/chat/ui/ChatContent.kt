/*
 * Shows one chat: a reversed message list with a header and a composer, plus the sheets and
 * dialogs opened from them. Delivered messages, pending sends and in-progress uploads are merged
 * into one list of ChatItem values. That list is turned into newest-first entries with unread and
 * date markers, and drawn by a reverse-layout LazyColumn. The header and composer are overlays;
 * their measured heights are kept in state and fed back as list padding and as scroll offsets.
 * Each send path clears the reply target and bumps sentCounter, which SendFeedbackEffect receives.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dev.messenger.core.BotProfile
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.User
import kotlinx.coroutines.launch
import app.media.StickerViewModel
import app.cache.sql.PendingMessage
import app.model.ChatPalette
import app.model.ChatType
import app.model.DeliveryStatus
import app.model.appJson
import app.theme.Dimens
import app.theme.LocalAppColors
import app.theme.LocalSendFeedback
import app.theme.SendFeedbackEffect
import app.level.BigEmoji
import app.level.EmptyChatHint
import app.level.FadeVisibility

// Chat screen: header, message list, composer and the dialogs opened from them.
@Composable
public fun ChatContent(vm: StickerViewModel, chatId: Long, onBack: () -> Unit, onOpen: () -> Unit): Unit {
  val colors = LocalAppColors.current
  val myId: Long = vm.ownerUserId
  // Time the chat was opened, fixed per chatId and handed to every row.
  val openedAt: Long = remember(chatId) { System.currentTimeMillis() }
  // Page size of the message query, saved per chat. It starts at 50 and grows by 50 with each
  // older page.
  val messageLimit = rememberSaveable(chatId) { mutableIntStateOf(50) }
  // The flow is kept per chatId so that recomposition does not restart its collection. The cached
  // chat is its first value, so the header can render before the flow emits.
  val chatFlow = remember(chatId) { vm.chat(chatId) }
  val initialChat = remember(chatId) { vm.cachedChat(chatId) }
  val chat by chatFlow.collectAsStateWithLifecycle(initialChat)
  // A public chat I have not joined (vm.previewChat) is not synced: its posts are fetched here.
  val previewed = vm.previewChat.collectAsState().value?.takeIf { it.id == chatId }
  if (previewed != null) produceState<Boolean?>(null, previewed) { StateTracker(false, vm, previewed)(this) }
  // A new query flow is built whenever the limit grows, so a larger window replaces the old one.
  val messageFlow = remember(chatId, messageLimit.intValue) { vm.messages(chatId, messageLimit.intValue) }
  val messages by messageFlow.collectAsStateWithLifecycle(emptyList())
  val pendingFlow = remember(chatId) { vm.pending(chatId) }
  val pending by pendingFlow.collectAsStateWithLifecycle(emptyList())
  val uploads by vm.uploads.collectAsStateWithLifecycle()
  // Only this chat's uploads become rows; the upload list is shared by all chats.
  val chatUploads = uploads.filter { it.chatId == chatId }
  var openedMedia by remember { mutableStateOf<Any?>(null) }
  var linkToOpen by remember { mutableStateOf<String?>(null) }
  var actionMessage by remember { mutableStateOf<Message?>(null) }
  var infoMessageId by remember { mutableStateOf<Long?>(null) }
  var searchOpen by rememberSaveable(chatId) { mutableStateOf(false) }
  var pendingAttachment by remember { mutableStateOf<Pair<Uri, String>?>(null) }
  // A search request names a chat id. It opens search only when it names this chat, and it is
  // cleared at once so that it does not reopen search later.
  val searchRequest: Long? = vm.searchRequest.value
  LaunchedEffect(searchRequest) {
    if (searchRequest == chatId) {
      searchOpen = true
      vm.clearSearchRequest()
    }
  }
  var showJoinDialog by remember { mutableStateOf(false) }
  var showLeaveDialog by remember { mutableStateOf(false) }
  var signMessages by rememberSaveable(chatId) { mutableStateOf(false) }
  var jumpTarget by remember { mutableStateOf<Message?>(null) }
  var highlightedKey by remember { mutableStateOf<String?>(null) }
  val users by vm.users.collectAsStateWithLifecycle()
  val typingByChat by vm.typing.collectAsState()
  val presenceMap by vm.presence.collectAsState()
  var replyToId by rememberSaveable(chatId) { mutableStateOf<Long?>(null) }
  var editingId by rememberSaveable(chatId) { mutableStateOf<Long?>(null) }
  // Reset when the chat changes, so a delete confirmation never carries over to another chat.
  var deleteCandidateId by remember(chatId) { mutableStateOf<Long?>(null) }
  // Stays null until the stored draft has loaded for this chat; the composer receives it as is.
  val draft by produceState<String?>(null, chatId) {
    value = vm.loadDraft(chatId)
  }
  var failedPending by remember { mutableStateOf<PendingMessage?>(null) }
  // Set from loadOlder's result; once false, paging stops for this chat.
  var hasMore by remember(chatId) { mutableStateOf(true) }
  val sentCounter = remember(chatId) { mutableIntStateOf(0) }
  // The preview's edit callback replaces the URI and forces the type to image/jpeg. The send
  // callback therefore reads pendingAttachment again instead of using the destructured pair, so
  // that an edited image is the one sent.
  pendingAttachment?.let { (uri, mimeType) ->
    AttachmentPreview(uri, mimeType, { pendingAttachment = null }, { edited -> pendingAttachment = edited to "image/jpeg" }) { caption, asFile ->
      val attachment = pendingAttachment
      if (attachment != null) {
        vm.sendAttachment(chatId, attachment.first, attachment.second, caption, asFile, replyToId)
      }
      pendingAttachment = null
      replyToId = null
      sentCounter.intValue++
    }
  }
  val scope = rememberCoroutineScope()
  val density = LocalDensity.current
  val headerHeight = remember { mutableIntStateOf(0) }
  val composerHeight = remember { mutableIntStateOf(0) }
  val peerReadSeq: Long = chat?.peerReadSeq ?: 0L
  val lastSeq: Long = messages.lastOrNull()?.seq ?: 0L
  val context = LocalContext.current
  // Opening a chat dismisses its notifications, once per chatId.
  LaunchedEffect(chatId) {
    cancelChatNotifications(context, chatId)
  }
  var unreadFrom by remember(chatId) { mutableStateOf<Long?>(null) }
  // The first unread seq is read once per chat, before markRead runs. Reading it afterwards would
  // point past the newest message and no divider would show.
  // It has its own effect: a new lastSeq (the messages loading) would cancel it after it marked the
  // chat read but before it returned, and a second read would find nothing unread.
  LaunchedEffect(chatId, chat != null) {
    if (chat != null && unreadFrom == null) {
      unreadFrom = vm.firstUnreadSeq(chatId)
    }
  }
  // markRead runs only after unreadFrom is known, and again each time the newest loaded seq
  // changes, so messages arriving while the chat is open are marked read too.
  LaunchedEffect(chatId, lastSeq, unreadFrom != null) {
    if (unreadFrom != null) vm.markRead(chatId, lastSeq)
  }
  // Each typing user is shown by the first word of their name; users missing from the users map
  // are dropped.
  val typingNames: List<String> = (typingByChat[chatId] ?: emptyMap()).keys.mapNotNull { id ->
    users[id]?.name?.substringBefore(' ')
  }
  // Pending messages stay listed until a delivered message carries their client id.
  val pendingCache = remember(chatId) { HashMap<String, Pair<PendingMessage, Long>>() }
  // Client ids of the delivered messages; a cached pending entry is dropped once its id shows up
  // here.
  val deliveredClientIds = remember(messages) {
    val ids = HashSet<String>()
    for (message in messages) {
      ids.add(message.clientId)
    }
    ids
  }
  // pendingCache is a plain map, not state. Bumping this counter is the only way to recompute
  // shownPending after the cache changes without the pending list changing.
  val pendingTick = remember { mutableIntStateOf(0) }
  // Each pending message is recorded in the cache and delivered ones are removed from it. The
  // result is the current pending list plus cached entries no longer in it, so a message that
  // leaves the pending table before its delivered copy arrives does not vanish for a moment.
  val shownPending: List<PendingMessage> = remember(pending, deliveredClientIds, pendingTick.intValue) {
    val now = System.currentTimeMillis()
    for (p in pending) {
      pendingCache[p.clientId] = p to now
    }
    pendingCache.entries.removeAll { it.key in deliveredClientIds }
    val currentIds = HashSet<String>()
    for (p in pending) {
      currentIds.add(p.clientId)
    }
    pending + pendingCache.values.map { it.first }.filter { it.clientId !in currentIds }
  }
  // Bumps the tick after each new pending list, which makes shownPending compute once more after
  // the effect runs.
  LaunchedEffect(pending) {
    pendingTick.intValue++
  }
  // Every row key has the form "m" + sender + ":" + clientId. Pending and upload rows use myId as
  // sender, so a message of mine keeps the same key when it moves from pending to delivered.
  val chatItems: List<ChatItem> = remember(messages, shownPending, peerReadSeq, chatUploads) {
    val deliveredIds = messages.map { it.clientId }.toSet()
    val sentItems = messages.map { m ->
      ChatItem(
        "m" + m.senderId + ":" + m.clientId, m.senderId, m.text, m.sentAt,
        if (m.senderId == myId) {
          // For example, with peerReadSeq 10, my message with seq 10 is READ and one with seq 11
          // is SENT. Other people's messages carry no status.
          if (m.seq <= peerReadSeq) DeliveryStatus.READ else DeliveryStatus.SENT
        } else {
          null
        },
        m, null, m.replyToId, m.media
      )
    }
    // The pending flow can still hold a message whose delivered copy has arrived; such entries are
    // skipped here so that no message appears twice.
    val unsent = shownPending.filter { it.clientId !in deliveredIds }
    val pendingItems = unsent.map { p ->
      val media = p.mediaJson?.let { json ->
        runCatching { appJson.decodeFromString(Media.serializer(), json) }.getOrNull()
      }
      // A nonzero failedAt marks a failed send, which is shown as FAILED; otherwise the row shows
      // SENDING. Unreadable mediaJson leaves the row without media instead of failing.
      ChatItem(
        "m" + myId + ":" + p.clientId, myId, p.text, p.createdAt,
        if (p.failedAt != 0L) DeliveryStatus.FAILED else DeliveryStatus.SENDING,
        null, p, p.replyToId, media
      )
    }
    // An upload gets its own row only while neither a delivered message nor a shown pending
    // message has its client id. An upload without media gets a placeholder built from its width
    // and height.
    val uploadItems = chatUploads
      .filter { u -> u.clientId !in deliveredIds && shownPending.none { it.clientId == u.clientId } }
      .map { u ->
        ChatItem(
          "m" + myId + ":" + u.clientId, myId, u.text, u.createdAt, DeliveryStatus.SENDING, null, null,
          u.replyToId, u.media ?: Media("", "image/jpeg", u.width, u.height, 0), u.uploadId, u.progress
        )
      }
    // Unsent rows are appended after the delivered ones, so they are always the newest rows at the
    // bottom.
    sentItems + pendingItems + uploadItems
  }
  // Picks the first row from someone else whose seq is at least unreadFrom. For example, with
  // unreadFrom 42 and foreign seqs 40, 42 and 45, the row with 42 is chosen. Pending and upload
  // rows have no message and count as seq 0, so they never match.
  val firstUnreadKey: String? = remember(chatItems, unreadFrom) {
    val from = unreadFrom ?: 0L
    if (from > 0L) {
      chatItems.firstOrNull { (it.message?.seq ?: 0L) >= from && it.senderId != myId }?.key
    } else {
      null
    }
  }
  // Newest first: with reverseLayout, item 0 is drawn at the bottom of the list.
  val entries: ArrayList<Any> = remember(typingNames.isNotEmpty(), chatItems, firstUnreadKey) {
    // The extra capacity only sizes the initial list; entries are added per item.
    val out = ArrayList<Any>(chatItems.size + 5)
    for (i in chatItems.indices.reversed()) {
      val item = chatItems[i]
      val previous = chatItems.getOrNull(i - 1)
      val next = chatItems.getOrNull(i + 1)
      // The two flags tell whether the row continues a group with the older and the newer
      // neighbour. Grouping breaks at the first unread row, so the divider never sits inside a
      // group.
      out.add(
        MessageEntry(
          item,
          isSameGroup(item, previous) && item.key != firstUnreadKey,
          isSameGroup(item, next) && next?.key != firstUnreadKey
        )
      )
      // Added right after the item in newest-first order, so in the reversed layout the divider is
      // drawn just above the first unread message.
      if (item.key == firstUnreadKey) {
        out.add(UnreadDivider)
      }
      // A date header follows the oldest item of each day. For example, with rows Mon A and Tue B,
      // the list becomes B, header(Tue), A, header(Mon), which draws each header above its day.
      // Where the unread divider is also present, the header sits above the divider.
      if (previous == null || dayKey(previous.time) != dayKey(item.time)) {
        out.add(DateHeader(formatDay(item.time)))
      }
    }
    out
  }
  val listState = rememberLazyListState()
  // Index 0 is the newest entry, drawn at the bottom, so "at bottom" means it is the first visible
  // item.
  val isAtBottom by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
  // Whether this jump already asked loadAround for its message, so a list that changes for other reasons asks no more.
  val aroundAsked = remember(jumpTarget) { booleanArrayOf(false) }
  LaunchedEffect(jumpTarget, entries) {
    // jumpTarget is cleared once its message is scrolled to. A message that is not loaded triggers
    // loadAround once, and the list it widens runs this again and scrolls there.
    val target = jumpTarget ?: return@LaunchedEffect
    val index = entries.indexOfFirst { it is MessageEntry && it.item.message?.id == target.id }
    if (index >= 0) {
      listState.animateScrollToItem(index)
      highlightedKey = (entries[index] as MessageEntry).item.key
      jumpTarget = null
    } else if (!aroundAsked[0]) {
      aroundAsked[0] = true
      vm.loadAround(chatId, target.id)
    }
  }
  // Makes the jump to the first unread message happen once per chat, so later changes to
  // firstUnreadKey do not pull the list back.
  var didScrollToUnread by remember(chatId) { mutableStateOf(false) }
  LaunchedEffect(firstUnreadKey) {
    if (didScrollToUnread || firstUnreadKey == null) return@LaunchedEffect
    val index = entries.indexOfFirst { it is MessageEntry && it.item.key == firstUnreadKey }
    if (index >= 0) {
      // The measured header height is used as the offset, so that the first unread message is not
      // hidden under the header overlay.
      listState.scrollToItem(index, -headerHeight.intValue)
      didScrollToUnread = true
    }
  }
  val lastItem = chatItems.lastOrNull()
  val lastKey: String? = lastItem?.key
  // Holds the last seen newest key across compositions without causing recomposition. It starts at
  // the current key, so opening a chat triggers no scroll.
  val lastSeenKey = remember(chatId) { arrayOf(lastKey) }
  SideEffect {
    if (lastKey != lastSeenKey[0]) {
      lastSeenKey[0] = lastKey
      if (lastItem?.senderId == myId) {
        listState.requestScrollToItem(0)
      }
    }
  }
  // In a reverse layout, being unable to scroll forward means the oldest loaded message is in
  // view.
  val isNearTop by remember { derivedStateOf { !listState.canScrollForward } }
  LaunchedEffect(isNearTop, messages.size) {
    // Older pages are requested once the window is full, or while it is empty (the newest page,
    // which fills the window as it is). For example, with a limit of 50 and 50 messages, older ones
    // load and the limit becomes 100. A false result from loadOlder stops further paging.
    if (isNearTop && hasMore && (messages.isEmpty() || messages.size >= messageLimit.intValue)) {
      // While the window is empty the limit is left as it is; the first page has not filled it
      // yet.
      val grow = if (messages.isEmpty()) 0 else 50
      hasMore = vm.loadOlder(chatId)
      messageLimit.intValue += grow
    }
  }
  // Used to look up reply targets and the message being edited by id.
  val messagesById = remember(messages) { messages.associateBy { it.id } }
  val chatType: ChatType = chat?.type ?: ChatType.DIRECT
  // A bot is only recognised in a direct chat whose peer is in the users map and has isBot set.
  val botUser: User? = chat?.peerId
    ?.takeIf { chatType == ChatType.DIRECT }
    ?.let { users[it] }
    ?.takeIf { it.isBot }
  // Starts from the cached profile for this bot, then takes the loaded one. A null load result
  // keeps the cached value.
  var botProfile by remember(botUser?.id) {
    mutableStateOf<BotProfile?>(botUser?.let { vm.botProfiles[it.id] })
  }
  LaunchedEffect(botUser?.id) {
    val bot = botUser ?: return@LaunchedEffect
    vm.loadBotProfile(bot.id)?.let { botProfile = it }
  }
  // The reply keyboard is worked out again from the messages each time they change.
  val markup = remember(messages) { latestReplyKeyboard(myId, messages) }
  // A direct chat whose peer is myself is treated as a personal notes chat.
  val isSavedMessages: Boolean = chatType == ChatType.DIRECT && chat?.peerId == myId
  val connecting: Boolean = isConnecting(vm)
  // Only channels load post views: first from the cache, then again whenever the number of loaded
  // messages changes.
  var postViews by remember(chatId) { mutableStateOf(vm.postViewsCache[chatId] ?: emptyMap()) }
  if (chatType == ChatType.CHANNEL) {
    LaunchedEffect(chatId, messages.size) {
      postViews = vm.loadPostViews(chatId)
    }
  }
  val keyboard = LocalSoftwareKeyboardController.current
  // A bot button press hides the soft keyboard, sends the press from the screen's scope and counts
  // as a send for feedback.
  val onBotButton = { data: String ->
    keyboard?.hide()
    scope.launch { vm.pressBotButton(chatId, chat, data) }
    sentCounter.intValue++
  }
  val feedback = LocalSendFeedback.current
  val shareDraft: String? = vm.shareDraft
  if (shareDraft != null) {
    // The send-here option is null when the chat forbids posting; an unloaded chat still allows
    // it.
    ShareSheet(
      vm,
      shareDraft,
      { vm.clearShareDraft() },
      if (chat?.canPost == false) {
        null
      } else {
        { text ->
          vm.sendText(chatId, text, replyToId)
          replyToId = null
          sentCounter.intValue++
        }
      },
      { vm.forwardShareDraft(it) }
    )
  }
  // The root box holds the list, with the header and composer drawn over it. The list's padding
  // uses their measured heights so that no message is hidden behind them.
  Box(Modifier.fillMaxSize().swipeToGoBack(vm, onBack).background(colors.background)) {
    Box(Modifier.fillMaxSize()) {
      SendFeedbackEffect(feedback, sentCounter.intValue)
      // The empty-state hint shows only when there are no entries and the chat is not with a bot;
      // bot chats show the start button instead.
      if (entries.isEmpty() && botUser == null) {
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
          BigEmoji(if (chatType != ChatType.CHANNEL && !isSavedMessages) "👋" else "✨", 96)
          Spacer(Modifier.heightIn(min = Dimens.contentPadding))
          // The first matching case wins: the notes chat, then any non-channel, then a channel the
          // user cannot post in, then a channel the user can post in.
          val hint: String = when {
            isSavedMessages -> "Сохраняйте сюда заметки, ссылки и фото"
            chatType != ChatType.CHANNEL -> "Напишите первое сообщение"
            chat?.canPost == false -> "Здесь пока нет постов"
            else -> "Опубликуйте первый пост"
          }
          EmptyChatHint(hint)
        }
      }
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
          Dimens.contentPadding,
          with(density) { headerHeight.intValue.toDp() } + Dimens.contentPadding,
          Dimens.contentPadding,
          with(density) { composerHeight.intValue.toDp() } + Dimens.contentPadding
        ),
        reverseLayout = true
      ) {
        // Each entry is a MessageEntry, the unread divider or a date header. Row actions only set
        // this screen's state, which opens the matching sheet or dialog below.
        items(entries) { entry ->
          ChatEntryRow(
            entry = entry,
            vm = vm,
            openedAt = openedAt,
            chatType = chatType,
            myId = myId,
            messagesById = messagesById,
            users = users,
            chatId = chatId,
            chat = chat,
            scope = scope,
            onBotButton = onBotButton,
            highlightedKey = highlightedKey,
            postViews = postViews,
            onReply = { replyToId = it },
            onEdit = { editingId = it },
            onDelete = { deleteCandidateId = it },
            onFailedClick = { failedPending = it },
            onOpenLink = { linkToOpen = it },
            onOpenMedia = { openedMedia = it },
            onLongPress = { actionMessage = it },
            onShowInfo = { infoMessageId = it },
            onLeaveClick = { showLeaveDialog = true }
          )
        }
      }
    }
    // The measured height of the header column, including the banner, is what pads the top of the
    // list.
    Column(Modifier.align(Alignment.TopCenter).onSizeChanged { headerHeight.intValue = it.height }) {
      val peerUsername: String? = chat?.peerId
        ?.takeIf { chatType == ChatType.DIRECT && it != myId }
        ?.let { users[it]?.username }
      // Cases are checked in order: connecting, notes chat, typing, group member count, direct
      // chat (bot or last seen), and otherwise channel subscriber count. A direct chat without
      // presence data falls back to a fixed phrase.
      val subtitle: String = when {
        connecting -> "подключение…"
        isSavedMessages -> "заметки для себя"
        typingNames.isNotEmpty() ->
          if (chatType == ChatType.DIRECT) "печатает" else typingNames.joinToString() + " печатает"
        chatType == ChatType.GROUP -> chat?.let {
          it.memberCount.toString() + " " + pluralForm(it.memberCount, "участник", "участника", "участников")
        } ?: ""
        chatType != ChatType.CHANNEL -> if (botUser != null) {
          "бот"
        } else {
          chat?.peerId?.let { presenceMap[it] }?.let { formatLastSeen(it.lastSeen, it.online) } ?: "был(а) недавно"
        }
        else -> chat?.let {
          formatCount(it.memberCount) + " " + pluralForm(it.memberCount, "подписчик", "подписчика", "подписчиков")
        } ?: ""
      }
      // Lit while anyone types, or in a direct chat whose peer's presence says online.
      val showOnline: Boolean = typingNames.isNotEmpty() ||
        (chatType == ChatType.DIRECT && chat?.peerId?.let { presenceMap[it] }?.online == true)
      // Falls back to chatId when there is no peer. Only channels take a palette index from
      // colorSeed; other chats pass 0.
      ChatHeader(
        chat?.title ?: "",
        chatId,
        chat?.peerId ?: chatId,
        StickerViewModel.resolveAvatarUrl(chat?.avatarPath),
        isSavedMessages,
        if (chatType == ChatType.CHANNEL) ChatPalette.indexFor(chat?.colorSeed ?: 0) else 0,
        chat?.verified == true,
        peerUsername,
        subtitle,
        typingNames.isNotEmpty(),
        showOnline,
        onBack,
        onOpen,
        chat?.muted == true,
        { searchOpen = true },
        { vm.setChatMuted(chatId, chat?.muted != true) }
      )
      ChatBanner(vm)
    }
    if (searchOpen) {
      // Picking a search result sets jumpTarget, which the jump effect scrolls to. Closing search
      // also clears the highlight.
      ChatSearchPanel(
        vm,
        chatId,
        { jumpTarget = it },
        {
          searchOpen = false
          highlightedKey = null
        },
        Modifier.align(Alignment.TopCenter)
      )
    }
    // The scroll-to-bottom button shows whenever the newest message is out of view, and sits above
    // the composer's measured height.
    FadeVisibility(
      !isAtBottom,
      Modifier.align(Alignment.BottomEnd).padding(
        end = Dimens.fabEndPadding,
        bottom = with(density) { composerHeight.intValue.toDp() } + Dimens.fabBottomGap
      )
    ) {
      ScrollToBottomButton(colors) {
        scope.launch { listState.animateScrollToItem(0) }
      }
    }
    // A channel the user cannot post in gets this footer instead of the composer, and the footer's
    // height pads the list.
    if (chatType == ChatType.CHANNEL && chat?.canPost == false) {
      val cooldown: Int = chat?.let { c ->
        c.slowModeSeconds?.takeIf { (chat?.slowModeUntil ?: 0L) < System.currentTimeMillis() }
      } ?: 0
      ChannelFooter(
        vm,
        chatId,
        chat?.colorSeed ?: 0,
        Modifier.align(Alignment.BottomCenter).onSizeChanged { composerHeight.intValue = it.height },
        { showJoinDialog = true },
        cooldown,
        { showLeaveDialog = true }
      )
    }
    ComposerOverlay(vm, with(density) { composerHeight.intValue.toDp() })
    // The start button replaces the composer only in a loaded bot chat with no messages, pending
    // sends or uploads.
    if (chat?.canPost != false && botUser != null && messages.isEmpty() && pending.isEmpty() &&
      chatUploads.isEmpty() && chat != null
    ) {
      BotStartButton(
        botProfile,
        {
          vm.startBot(chatId)
          sentCounter.intValue++
        },
        Modifier.align(Alignment.BottomCenter).onSizeChanged { composerHeight.intValue = it.height }
      )
    } else if (chat?.canPost != false) {
      val placeholder: String = if (chatType == ChatType.CHANNEL) "Публикация" else "Сообщение"
      val replyMessage: Message? = replyToId?.let { messagesById[it] }
      // The reply author is shown as a fixed word for my own messages and as the sender's name
      // otherwise. It is null when the message or the user is not loaded.
      val replyAuthor: String? = replyToId?.let { messagesById[it] }?.let {
        if (it.senderId == myId) "Вы" else users[it.senderId]?.name
      }
      val signToggle: Boolean? =
        if (chatType == ChatType.CHANNEL && (chat?.slowModeSeconds ?: 0) > 0 && chat?.canPost == true) {
          signMessages
        } else {
          null
        }
      val editingMessage: Message? = editingId?.let { messagesById[it] }
      // Each send callback passes the current replyToId, then clears it and bumps sentCounter.
      // Saving an edit clears editingId only and does not count as a send.
      Composer(
        placeholder,
        replyMessage,
        replyAuthor,
        { replyToId = null },
        { vm.sendTyping(chatId) },
        { text, silent ->
          vm.sendText(chatId, text, replyToId, chatType, signMessages, silent)
          replyToId = null
          sentCounter.intValue++
        },
        Modifier.align(Alignment.BottomCenter).onSizeChanged { composerHeight.intValue = it.height },
        draft,
        { vm.saveDraft(chatId, it) },
        { uri, mimeType -> pendingAttachment = uri to mimeType },
        { uri, mimeType ->
          vm.sendMedia(chatId, uri, mimeType, replyToId)
          replyToId = null
          sentCounter.intValue++
        },
        { path, durationMs ->
          vm.sendVoice(chatId, path, durationMs, replyToId)
          replyToId = null
          sentCounter.intValue++
        },
        { question, options, multiple ->
          vm.sendPoll(chatId, question, options, multiple, replyToId)
          replyToId = null
          sentCounter.intValue++
        },
        vm,
        { latitude, longitude ->
          vm.sendLocation(chatId, latitude, longitude, replyToId)
          replyToId = null
          sentCounter.intValue++
        },
        signToggle,
        { signMessages = !signMessages },
        editingMessage,
        { editingId = null },
        { messageId, text ->
          vm.editMessage(chatId, messageId, text)
          editingId = null
        },
        { sticker ->
          vm.sendSticker(chatId, sticker, replyToId)
          replyToId = null
          sentCounter.intValue++
        },
        chatId,
        botProfile?.commands ?: emptyList(),
        markup
      )
    }
    // A bot's web app asked for over the chat (an "app" button: vm.webAppRequest) covers it until closed.
    vm.webAppRequest.value?.let { (appChatId, url) -> MiniAppScreen(vm, appChatId, url) { vm.webAppRequest.value = null } }
  }
  // The sheets and dialogs below are drawn after the root box, so they appear above the chat.
  openedMedia?.let { media ->
    MediaViewer(media, { openedMedia = null })
  }
  linkToOpen?.let { link ->
    OpenLinkDialog(link, { linkToOpen = null })
  }
  // The context is read here and handed to the action handler together with the chosen action.
  actionMessage?.let { message ->
    val actionContext = LocalContext.current
    MessageActionsSheet(vm, { actionMessage = null }) { action ->
      vm.onMessageAction(message, action, actionContext)
      actionMessage = null
    }
  }
  infoMessageId?.let { messageId ->
    MessageInfoSheet(vm, chatId, messageId, { infoMessageId = null })
  }
  chat?.let { currentChat ->
    if (showJoinDialog) {
      JoinChannelDialog(vm, currentChat, { showJoinDialog = false }, { vm.joinChannel() })
    }
    if (showLeaveDialog) {
      LeaveChannelDialog(vm, currentChat, { showLeaveDialog = false }, { vm.leaveChannel() })
    }
  }
  // Deleting the message being edited also leaves edit mode, so editingId does not keep pointing
  // at a removed message.
  deleteCandidateId?.let { messageId ->
    AlertDialog(
      onDismissRequest = { deleteCandidateId = null },
      confirmButton = {
        TextButton(onClick = {
          vm.deleteMessage(chatId, messageId)
          if (editingId == messageId) {
            editingId = null
          }
          deleteCandidateId = null
        }) {
          Text("Удалить", color = colors.dialogTitle)
        }
      },
      dismissButton = {
        TextButton(onClick = { deleteCandidateId = null }) {
          Text("Отмена", color = colors.dialogText)
        }
      },
      title = { Text("Удалить сообщение?") },
      text = { Text("Это действие нельзя отменить.") },
      containerColor = colors.dialogContainer,
      titleContentColor = colors.dialogTitle,
      textContentColor = colors.dialogText
    )
  }
  // Retry leaves the cached entry in place. Discard also removes it from pendingCache and bumps
  // the tick, because the cache alone would keep showing the failed message.
  failedPending?.let { failed ->
    AlertDialog(
      onDismissRequest = { failedPending = null },
      confirmButton = {
        TextButton(onClick = {
          vm.retryPending(failed)
          failedPending = null
        }) {
          Text("Повторить")
        }
      },
      dismissButton = {
        TextButton(onClick = {
          vm.discardPending(failed)
          pendingCache.remove(failed.clientId)
          pendingTick.intValue++
          failedPending = null
        }) {
          Text("Удалить")
        }
      },
      title = { Text("Сообщение не отправлено") },
      text = { Text(failed.text) },
      shape = RoundedCornerShape(28),
      containerColor = colors.dialogContainer
    )
  }
}
