package app.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.level.Avatar
import app.level.SectionCard
import app.media.MainViewModel
import app.model.BadgeLevels
import app.model.ChatKind
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.TextStyles
import dev.messenger.core.Chat
import dev.messenger.core.MemberInfo
import icons.BackIcon
import kotlinx.coroutines.launch

/*
 * The chat's info and member panes (InfoItem and ChatMembersPane in mainContent). The first commit
 * calls the info screen as FeedActions.ChatInfoScreen and BoostSection.chatInfoScreen, whose body is
 * missing; these panes hold its parts that are in: the add and members rows of ChatInfoCardLambda, the rows of
 * MemberListItem2 and the member dialog of MemberActionContent and MemberActionsContent.
 */

/** The bar over an info pane: back, a title and, at its end, [actions]. */
@Composable
private fun PaneTopBar(title: String, onBack: () -> Unit, actions: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().statusBarsPadding().heightIn(min = 56.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        HeaderIconButton(BackIcon, "Назад", onBack)
        Text(title, Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = TextStyles.titleMedium)
        actions()
    }
}

/**
 * The info pane's "Ещё": the first commit's dropdown (ChatMenuContent) over the chat: "Поделиться"
 * (ChatActions kind 1: the title and its link through the system share sheet), "Ссылка-приглашение"
 * (ConfirmAction 4 copies the invite link BotAnswersLoader kind 1 fetches; shown only with one),
 * "Управление" for its owner ([onManage]) and a channel's "Прокачка" or "Поднять рейтинг" ([onBoost]).
 * The share names the chat's public link, else its invite link; the menu waits for my own user.
 */
@Composable
private fun ChatMenuButton(vm: MainViewModel, chat: Chat, onManage: () -> Unit, onBoost: () -> Unit) {
    val users by vm.users.collectAsState()
    val me = users[vm.ownerUserId] ?: return
    val invite = remember(chat.id) { mutableStateOf<Any?>(null) }
    LaunchedEffect(chat.id) { if (chat.kind != ChatKind.DIRECT) BotAnswersLoader(1, vm, chat.id, invite).load(this) }
    val open = remember { mutableStateOf<Any?>(false) }
    val link = chat.username?.let { vm.channelLink(it) } ?: invite.value as String? ?: ""
    val colors = LocalAppColors.current
    Box {
        HeaderIconButton(Icons.Filled.MoreVert, "Ещё") { open.value = true }
        DropdownMenu(open.value == true, { open.value = false }, containerColor = colors.surface) {
            ChatMenuContent(LocalContext.current, link, chat, invite, me, onManage, onBoost, colors, open).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The chat's info: avatar, title and, for a group or channel, ChatInfoCardLambda's members row, whose
 * tap (code 19 sets its state) opens [onOpenMembers], and for its owner or an admin the add row
 * above it, whose tap (code 12) opens the add-member sheet (AddMemberSheet); for a direct chat with someone else, the
 * block row; a channel's growth rows open its boost and statistics.
 * The first commit's callers (FeedActions.ChatInfoScreen, BoostSection.chatInfoScreen) hand it five
 * callbacks: [onBack], [onLeave] (the chat is left or deleted), [onManage] (the menu's "Управление"),
 * [onStats] and [onBoost]. A pane whose callback is not given (and the members without
 * [onOpenMembers]) opens here in the info's place, over the panes opened before it; back closes the top one.
 */
@Composable
fun ChatInfoScreen(
    vm: MainViewModel, chatId: Long, onBack: () -> Unit, onOpenMembers: (() -> Unit)? = null, onLeave: () -> Unit = {},
    onManage: (() -> Unit)? = null, onStats: (() -> Unit)? = null, onBoost: (() -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    val chat by remember(chatId) { vm.chat(chatId) }.collectAsState(remember(chatId) { vm.cachedChat(chatId) })
    val membersRequested = remember(chatId) { mutableStateOf(false) }
    val addRequested = remember(chatId) { mutableStateOf(false) }
    val panes = remember(chatId) { mutableStateOf(listOf<Destination>()) }
    val open = { pane: Destination -> panes.value += pane }
    val members = onOpenMembers ?: { open(ChatMembersPane(chatId)) }
    val manage = onManage ?: { open(ChatEditPane(chatId)) }
    val stats = onStats ?: { open(StatsId(chatId)) }
    val boost = onBoost ?: { open(BoostKey(chatId)) }
    LaunchedEffect(membersRequested.value) {
        if (membersRequested.value) {
            membersRequested.value = false
            members()
        }
    }
    panes.value.lastOrNull()?.let { top ->
        val close = { panes.value = panes.value.dropLast(1) }
        BackHandler(onBack = close)
        return when (top) {
            is BoostKey -> BoostSection.boostSection(vm, top.id, close)
            is StatsId -> ChannelStatsScreensKt.channelStatsScreen(vm, top.id, close)
            is IncomeItem -> ChannelIncomeScreen(vm, top.incomeId, close)
            is ChatMembersPane -> ChatMembersScreen(vm, top.chatId, close)
            else -> ChannelStatsScreensKt.manageChatScreen(vm, chatId, close, stats, boost) { open(IncomeItem(chatId)) }
        }
    }
    Column(Modifier.fillMaxSize().background(colors.background)) {
        PaneTopBar("Информация", onBack) { chat?.let { ChatMenuButton(vm, it, manage, boost) } }
        val current = chat ?: return@Column
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Avatar(current.title, current.peerId ?: current.id, 84.dp)
            Text(current.title, Modifier.padding(top = 12.dp), color = colors.textPrimary, style = TextStyles.titleMedium)
        }
        if (current.kind != ChatKind.DIRECT) {
            SectionCard(Modifier.padding(horizontal = 16.dp)) {
                if (current.isOwner || current.role == "admin") with(ChatInfoCardLambda(0, current, addRequested)) { Content() }
                with(ChatInfoCardLambda(1, current, membersRequested)) { Content() }
            }
            if (addRequested.value) AddMemberSheet(vm, current) { addRequested.value = false }
            InviteLinkRow(vm, current)
        } else if (current.peerId != vm.ownerUserId) {
            // A bot's info holds its "О боте" block (BotProfileContent: description, start, commands).
            val users by vm.users.collectAsState()
            current.peerId?.takeIf { users[it]?.isBot == true }?.let { BotProfileContent(vm, it) }
            BlockPeerRow(vm, current)
        }
        if (current.kind == ChatKind.CHANNEL) ChannelGrowthRows(current, stats, boost)
        ChatLeaveRows(vm, current, onLeave)
    }
}

/**
 * A channel's growth rows, as the first commit's channel cards (BotScreenLambda kind 8) word them:
 * "Прокачка" (level and rating) opens its boost ([onBoost]) for anyone in it, "Статистика" its
 * statistics ([onStats]) for its owner.
 */
@Composable
private fun ChannelGrowthRows(chat: Chat, onStats: () -> Unit, onBoost: () -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().clickable(onClick = onBoost).padding(horizontal = 32.dp, vertical = 12.dp)) {
        Text("Прокачка", color = colors.textPrimary, style = TextStyles.titleMedium)
        Text("Уровень ${BadgeLevels.levelNames[BadgeLevels.countReached(chat.rating)]} · рейтинг ${chat.rating}", color = colors.textMuted)
    }
    if (chat.isOwner) Column(Modifier.fillMaxWidth().clickable(onClick = onStats).padding(horizontal = 32.dp, vertical = 12.dp)) {
        Text("Статистика", color = colors.textPrimary, style = TextStyles.titleMedium)
        Text("Подписчики, рост, просмотры постов", color = colors.textMuted)
    }
}

/**
 * The invite link: BotAnswersLoader kind 1 (vm.createJoinLink) fills it, and the first commit's link
 * row shows it (InviteContent case 2: "Ссылка", a tap copies it, "Поделиться" offers it through the
 * system share sheet), as ChatMenuContent's "Ссылка-приглашение" copies it; a null link (no right
 * to invite) hides both.
 */
@Composable
private fun InviteLinkRow(vm: MainViewModel, chat: Chat) {
    val link = remember(chat.id) { mutableStateOf<Any?>(null) }
    LaunchedEffect(chat.id) { BotAnswersLoader(1, vm, chat.id, link).load(this) }
    val context = LocalContext.current
    val value = link.value as String? ?: return
    InviteContent(context, value, value, chat, LocalAppColors.current, 2).invoke(null, currentComposer, 0)
}

/**
 * A direct chat's block row: the first commit's ChatStateLoader.isPeerBlocked tells whether
 * the peer is on my blocked list (GET /blocks), and the row waits for that answer rather than offer
 * the wrong action. "Заблокировать" sends POST /blocks (blocked = true), after which the server
 * delivers none of the peer's messages to me; "Разблокировать" takes it back, as the blocked list's
 * "Убрать" does.
 */
@Composable
private fun BlockPeerRow(vm: MainViewModel, chat: Chat) {
    val peerId = chat.peerId ?: return
    val scope = rememberCoroutineScope()
    val blocked = remember(chat.id) { mutableStateOf(false) }
    val known = remember(chat.id) { mutableStateOf(false) }
    LaunchedEffect(chat.id) { known.value = runCatching { ChatStateLoader(vm).isPeerBlocked(chat, blocked) }.isSuccess }
    if (!known.value) return
    val wanted = !blocked.value
    Text(if (wanted) "Заблокировать" else "Разблокировать",
        Modifier.fillMaxWidth().clickable { scope.launch { if (vm.setBlocked(peerId, wanted)) blocked.value = wanted } }.padding(16.dp),
        color = if (wanted) LocalAppColors.current.danger else LocalAppColors.current.accent)
}

/**
 * The info's last rows: clear the history (LaunchSendCodeAction kind 1, vm.clearChatHistory), and
 * leave the group or channel or delete a direct chat (kind 0, vm.leaveChat, then [onLeave]; the chat then
 * leaves the list, and mainContent closes it with its panes),
 * each after a dialog. The leave dialog holds ChannelActionContent (the chat's about and
 * "Отписаться | Покинуть") as the pending RequestFactory does; a direct chat's is ClearHistoryAction kind 0.
 */
@Composable
private fun ChatLeaveRows(vm: MainViewModel, chat: Chat, onLeave: () -> Unit) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clearing = remember { mutableStateOf(false) }
    val leaving = remember { mutableStateOf(false) }
    val parts = ChannelActionContent(1, chat, colors)
    val direct = chat.kind == ChatKind.DIRECT
    Text("Очистить историю", Modifier.fillMaxWidth().clickable { clearing.value = true }.padding(16.dp), color = colors.danger)
    Row(Modifier.fillMaxWidth().clickable { leaving.value = true }.padding(16.dp)) {
        if (direct) Text("Удалить чат", color = colors.danger) else with(parts) { action() }
    }
    if (clearing.value) AlertDialog(
        onDismissRequest = { clearing.value = false },
        title = { Text("Очистить историю?") },
        confirmButton = { TextButton({ LaunchSendCodeAction(scope, clearing, vm, chat.id, {}, context, 1).invoke() }) { Text("Очистить", color = colors.danger) } },
        dismissButton = { TextButton({ clearing.value = false }) { Text("Отмена") } },
    )
    if (leaving.value) AlertDialog(
        onDismissRequest = { leaving.value = false },
        text = { Column { if (direct) ClearHistoryAction(true).invoke(currentComposer, 0) else with(parts) { content() } } },
        confirmButton = {
            TextButton({ LaunchSendCodeAction(scope, leaving, vm, chat.id, onLeave, context, 0).invoke() }) {
                if (direct) Text("Удалить", color = colors.danger) else with(parts) { action() }
            }
        },
        dismissButton = { TextButton({ leaving.value = false }) { Text("Отмена") } },
    )
}

/**
 * The chat's members (GET /chats/{id}/members) as MemberListItem2 rows; tapping a member one may
 * manage selects it, and the dialog offers MemberActionsContent's remove and (for the owner) admin
 * buttons, which run ChatAdminLoader and reload the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatMembersScreen(vm: MainViewModel, chatId: Long, onBack: () -> Unit) {
    val colors = LocalAppColors.current
    val chat by remember(chatId) { vm.chat(chatId) }.collectAsState(remember(chatId) { vm.cachedChat(chatId) })
    val members = remember(chatId) { mutableStateOf<List<MemberInfo>>(emptyList()) }
    val selected = remember(chatId) { mutableStateOf<MemberInfo?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(chatId) {
        members.value = try {
            vm.loadMembers(chatId)
        } catch (e: app.chatlist.ApiException) {
            vm.showSnack(e.message)
            emptyList()
        }
    }
    Column(Modifier.fillMaxSize().background(colors.background)) {
        val current = chat
        PaneTopBar(if (current?.kind == ChatKind.CHANNEL) "Подписчики" else "Участники", onBack)
        if (current == null) return@Column
        val list = members.value
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(list.size) { index ->
                MemberListItem2(list, vm.ownerUserId, current, selected as MutableState<Any?>).invoke(this, index, currentComposer, 0)
            }
        }
        val member = selected.value
        if (member != null) {
            AlertDialog(
                onDismissRequest = { selected.value = null },
                title = { MemberActionContent(member, 1).invoke(currentComposer, 0) },
                text = { MemberActionContent(member, 2).invoke(currentComposer, 0) },
                confirmButton = { MemberActionsContent(scope, vm, current, member, selected, members, colors)() },
                dismissButton = { MemberActionsContent(current, scope, vm, member, selected, members, colors)() },
            )
        }
    }
}

/** The member dialog's remove button label (MemberActionsContent variant 0). */
@Composable
fun MemberActionLabel(colors: AppColors) {
    Text("Исключить", color = colors.danger)
}

/** The owner's admin button label (MemberActionsContent variant 1): grant or take back. */
@Composable
fun OwnerActionLabel(member: MemberInfo?, colors: AppColors) {
    Text(if (member?.role == "admin") "Снять админа" else "Сделать админом", color = colors.accent)
}

/** A member row's tap (MemberListItem2 builds kind 1): selects [member], which opens its dialog. */
class SelectMemberAction(val kind: Int, val member: MemberInfo, val selected: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        selected.value = member
        return Unit
    }
}
