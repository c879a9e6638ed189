// Java callers (RetryAction, ServiceLambda, ChatActionHandler2) name the facade BotUiComponents.
@file:JvmName("BotUiComponents")

package app.chat.ui

import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import components.PrimaryButton
import components.SectionHeader
import components.SettingsCard
import data.Repository
import dev.messenger.core.BotCommand
import dev.messenger.core.Button
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import dev.messenger.core.BotProfile
import dev.messenger.core.Chat
import dev.messenger.core.InlineResults
import dev.messenger.core.Markup
import dev.messenger.core.Message
import java.net.URI
import kotlinx.coroutines.launch
import theme.AppType
import theme.LocalAppColors
import theme.Spacing
import theme.frosted
import theme.glassShadow
import theme.pressable
import app.media.MainViewModel

/** Нижний лист поиска ботов с полем запроса. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InlineBotSheet(vm: MainViewModel, chat: Chat?, onDismiss: () -> Unit) {
    val palette = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each edit of query restarts the search effect below, and the text field writes to it
    // directly, so the field and the search always use the same string.
    var query by remember { mutableStateOf("") }
    // A null value means there is no answer for the current query yet, or the last search failed.
    // This differs from an empty list, which renders no rows and no spinner.
    var results by remember { mutableStateOf<List<String>?>(null) }
    // Every edit sets expanded back to true, and the result rows are drawn only while it is true.
    var expanded by remember { mutableStateOf(true) }
    // While an add is running, busy turns off the press handler on every row. A second tap cannot
    // start another addBotToChat until the finally block clears it.
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Keying the effect on query cancels the running search when the text changes and starts a new
    // one. The effect also runs once for the initial empty query.
    LaunchedEffect(query) {
        error = null
        // On failure, results goes back to null and error takes the exception message. If that
        // message is null, no error text appears, and a non-blank query keeps showing the spinner.
        results = try {
            vm.searchBots(query)
        } catch (e: Exception) {
            error = e.message
            null
        }
    }

    // skipPartiallyExpanded = true opens the sheet straight at full height, so the field and the
    // result rows are not cut off at a half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = palette.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = Spacing.content),
            verticalArrangement = Arrangement.spacedBy(Spacing.gap)
        ) {
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    expanded = true
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            error?.let { Text(it, color = palette.textHint, style = AppType.body) }
            val found = results
            // With no results, the spinner shows only for a non-blank query. A blank query with
            // nothing loaded shows just the field.
            if (found == null) {
                if (query.isNotBlank()) {
                    CircularProgressIndicator(Modifier.size(22.dp), color = palette.accent, strokeWidth = 2.dp)
                }
            } else if (expanded) {
                for (name in found) {
                    Text(
                        "@$name",
                        modifier = Modifier
                            .fillMaxWidth()
                            .pressable(0.99f, enabled = !busy, onClick = {
                                scope.launch {
                                    // busy is raised inside the coroutine before the suspend call,
                                    // and the finally block lowers it whether the add succeeds or
                                    // throws.
                                    busy = true
                                    try {
                                        vm.addBotToChat(name, chat)
                                        // The sheet closes only after addBotToChat returns without
                                        // throwing. A failure keeps the sheet open so another name
                                        // can be picked.
                                        onDismiss()
                                    } catch (e: Exception) {
                                        // orEmpty turns a null exception message into empty toast
                                        // text.
                                        Toast.makeText(context, e.message.orEmpty(), Toast.LENGTH_SHORT).show()
                                    } finally {
                                        busy = false
                                    }
                                }
                            })
                            .padding(vertical = 10.dp),
                        color = palette.textPrimary,
                        style = AppType.label
                    )
                }
            }
        }
    }
}

/** Инлайн-клавиатура под сообщением бота. */
@Composable
fun MessageKeyboard(vm: MainViewModel, chatId: Long, message: Message, outgoing: Boolean, maxWidth: Float) {
    val markup = message.markup
    // Each string in markup.inline is one JSON-encoded row, decoded into that row's buttons with
    // the shared Repository.json. For example, two strings give two rows. A message with no markup
    // or no inline rows yields an empty list.
    val rows = markup?.inline?.map { Repository.json.decodeFromString(ListSerializer(Button.serializer()), it) } ?: emptyList()
    // This returns before any state is remembered or collected. Outgoing messages, and messages
    // without inline rows, draw nothing.
    if (rows.isEmpty() || outgoing) return
    val palette = LocalAppColors.current
    // Each value in pendingCallbacks is a pair of message id and button data. Collecting it as
    // state redraws the buttons when an entry is added or removed.
    val pendingCallbacks by vm.session.state().pendingCallbacks.collectAsState()
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    // The phone number is not sent on the press itself. The press only raises this flag, and the
    // number goes out from the dialog's confirm button.
    var confirmPhone by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.widthIn(200.dp, maxWidth.dp).padding(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        for (row in rows) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (button in row) {
                    // Ответ на callback-кнопку ещё не пришёл
                    val pending = button.kind == "callback" &&
                        pendingCallbacks.values.any { it.first == message.id && it.second == button.data }
                    // Weight 1f splits a row's width equally between its buttons. The when below
                    // sends url buttons to the URI handler and phone buttons to the confirmation
                    // dialog. Every other kind, including "callback" and "app", goes through
                    // vm.pressButton in a coroutine. A pending button ignores presses until its
                    // entry leaves pendingCallbacks.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 40.dp)
                            .frosted(2.dp, RoundedCornerShape(14.dp))
                            .pressable(0.96f, enabled = !pending, onClick = {
                                when (button.kind) {
                                    "url" -> uriHandler.openUri(button.data.orEmpty())
                                    "phone" -> confirmPhone = true
                                    else -> scope.launch { vm.pressButton(chatId, message, button) }
                                }
                            })
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            button.text,
                            color = palette.buttonText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppType.label
                        )
                        // Only phone, url and app buttons get a corner marker. Callback and any
                        // unknown kinds show just their text.
                        val icon = when (button.kind) {
                            "phone" -> Icons.Default.Phone
                            "url" -> Icons.Default.OpenInNew
                            "app" -> Icons.Default.Apps
                            else -> null
                        }
                        if (icon != null) {
                            Icon(
                                icon,
                                null,
                                modifier = Modifier.align(Alignment.TopEnd).size(12.dp),
                                tint = palette.buttonText.copy(alpha = 0.6f)
                            )
                        }
                        // The spinner is drawn over the end of the label rather than replacing it,
                        // so the button keeps its text while it waits.
                        if (pending) {
                            CircularProgressIndicator(
                                Modifier.align(Alignment.CenterEnd).size(14.dp),
                                color = palette.accent,
                                strokeWidth = 2.dp
                            )
                        }
                    }
                }
            }
        }
    }
    // The dialog sits outside the rows, so there is one per message and not one per phone button.
    // Confirming clears the flag and calls sharePhone. Cancelling or tapping outside only clears
    // the flag.
    if (confirmPhone) {
        AlertDialog(
            onDismissRequest = { confirmPhone = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmPhone = false
                    vm.sharePhone(chatId, message)
                }) { Text("Отправить") }
            },
            dismissButton = {
                TextButton(onClick = { confirmPhone = false }) { Text("Отмена") }
            },
            title = { Text("Номер телефона") },
            text = { Text("Бот запрашивает ваш номер телефона.") },
            shape = RoundedCornerShape(28.dp),
            containerColor = palette.surface
        )
    }
}

/** "О боте" — блок в профиле собеседника, который сам бот. */
@Composable
fun BotProfileContent(vm: MainViewModel, botUserId: Long) {
    val palette = LocalAppColors.current
    // The remember is keyed on botUserId and starts from the cached entry in vm.botProfiles. A
    // known bot shows at once, and switching bots resets to that bot's cached entry.
    var profile by remember(botUserId) { mutableStateOf(vm.botProfiles[botUserId]) }
    LaunchedEffect(botUserId) {
        // Whatever loadBotProfile returns replaces the cached value, so the block redraws with the
        // fresh profile.
        profile = vm.loadBotProfile(botUserId)
    }
    // Until some profile is available, the whole block is empty, headers included.
    val bp = profile ?: return
    val imageUrl = bp.imageUrl
    // The description card appears if the description is non-blank or an image URL exists. The
    // card is drawn flat only when there is no image URL.
    if (bp.description.isNotBlank() || imageUrl != null) {
        SettingsCard(flat = imageUrl == null) {
            Text(bp.description, color = palette.textPrimary, style = AppType.body)
        }
    }
    SettingsCard {
        // BotStartButton gets the same profile, and its onStart calls vm.startBot for this bot's
        // id.
        BotStartButton(bp, onStart = { vm.startBot(botUserId) }, Modifier)
    }
    // The "Команды" header and card are left out entirely when the bot lists no commands.
    if (bp.commands.isNotEmpty()) {
        SectionHeader("Команды")
        SettingsCard {
            for (command in bp.commands) {
                Text("/${command.command}", style = AppType.label)
                Text(command.description, style = AppType.body)
            }
        }
    }
}

/** Ответы ботов на нажатия: ссылка, всплывающее сообщение или диалог. */
@Composable
fun BotInfoDialog(vm: MainViewModel) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    var info by remember { mutableStateOf<String?>(null) }
    // Keying on Unit keeps one collector running for as long as this composable stays composed.
    // Recomposition does not restart it, so no notice is collected twice.
    LaunchedEffect(Unit) {
        vm.botNotices.collect { notice ->
            val url = notice.url
            // The branches are checked in order: a notice with a url is opened even if alert is
            // also set. Otherwise an alert goes to the dialog, and anything else becomes a short
            // toast.
            when {
                url != null -> uriHandler.openUri(url)
                // A new alert replaces the text of a dialog that is still open, so only the latest
                // alert is shown.
                notice.alert -> info = notice.text
                else -> Toast.makeText(context, notice.text, Toast.LENGTH_SHORT).show()
            }
        }
    }
    val value = info
    // Copying info into a local val gives a stable non-null value for the dialog's text lambda.
    if (value != null) {
        AlertDialog(
            onDismissRequest = { info = null },
            confirmButton = {
                TextButton(onClick = { info = null }) { Text("OK") }
            },
            title = { Text("Бот") },
            text = { Text(value) },
            shape = RoundedCornerShape(28.dp),
            containerColor = LocalAppColors.current.surface
        )
    }
}

/** Кнопка запуска бота с его описанием над ней. */
@Composable
fun BotStartButton(profile: BotProfile?, onStart: () -> Unit, modifier: Modifier) {
    val palette = LocalAppColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .then(Modifier.padding(0.dp))
            .padding(Spacing.content),
        verticalArrangement = Arrangement.spacedBy(Spacing.gap),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val description = profile?.description
        // A null profile, or a blank description, leaves only the start button.
        if (description != null && !description.isBlank()) {
            Row(
                modifier = Modifier
                    .widthIn(max = 520.dp)
                    .glassShadow(6, RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp))
                    .background(palette.surface)
                    .padding(Spacing.content),
                horizontalArrangement = Arrangement.spacedBy(Spacing.gap)
            ) {
                Icon(Icons.Outlined.Info, null, modifier = Modifier.size(22.dp), tint = palette.accent)
                Text(description, color = palette.textPrimary, style = AppType.body)
            }
        }
        // The button is capped at 360dp and the description card above it at 520dp, so on wide
        // screens the button stays narrower than the card.
        PrimaryButton("Запустить", onStart, Modifier.widthIn(max = 360.dp), icon = Icons.Default.PlayArrow)
    }
}

/** Всплывающий список команд бота, фильтруемый вводом `/текст` поверх поля сообщения. */
@Composable
fun BotCommandList(commands: List<BotCommand>, query: String, onPick: (String) -> Unit) {
    // An empty query keeps every command. Otherwise a command stays if it contains the lowercased
    // query as a substring. For example, "St" becomes "st" and keeps both "start" and "restart".
    val filtered = commands.filter { query.isEmpty() || it.command.contains(query.lowercase()) }
    // With no matching command the popup draws nothing, so it disappears while the typed text
    // matches no command.
    if (filtered.isEmpty()) return
    val palette = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 4.dp)
    ) {
        for (command in filtered) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .pressable(0.99f, onClick = { onPick(command.command) })
                    .padding(horizontal = Spacing.content, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("/${command.command}", color = palette.buttonText, style = AppType.label)
                Spacer(Modifier.width(Spacing.gap))
                Text(
                    command.description,
                    color = palette.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppType.body
                )
            }
        }
    }
}

/** Результаты inline-запроса `@бот запрос`. */
@Composable
fun InlineResultsList(vm: MainViewModel, chatId: Long, bot: String, query: String, onSent: () -> Unit) {
    val palette = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // results and error are remembered per bot. Switching bots clears them, but a new query for
    // the same bot keeps the old results on screen until the new answer arrives.
    var results by remember(bot) { mutableStateOf<InlineResults?>(null) }
    var error by remember(bot) { mutableStateOf<String?>(null) }
    // The effect restarts on a change of bot or query and first clears error. A failure stores a
    // non-null string even when the exception has no message, so the error branch wins over any
    // older results.
    LaunchedEffect(bot, query) {
        error = null
        try {
            results = vm.queryInlineBot(bot, query)
        } catch (e: Exception) {
            error = e.message ?: ""
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 280.dp)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 4.dp)
    ) {
        val current = results
        // Display priority is error, then loading spinner, then the "nothing found" text, then the
        // result rows.
        if (error != null) {
            Text(error!!, Modifier.padding(Spacing.content), color = palette.textHint, style = AppType.body)
        } else if (current == null) {
            Box(Modifier.fillMaxWidth().padding(Spacing.content), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(22.dp), color = palette.accent, strokeWidth = 2.dp)
            }
        } else if (current.results.isEmpty()) {
            Text("Ничего не нашлось", Modifier.padding(Spacing.content), color = palette.textHint, style = AppType.body)
        } else {
            for (result in current.results) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pressable(0.99f, onClick = {
                            scope.launch {
                                try {
                                    // The clicked result is sent together with the InlineResults
                                    // snapshot it came from and the query that produced it. onSent
                                    // runs only when sending does not throw, and a failure shows a
                                    // toast instead.
                                    vm.sendInlineResult(chatId, current, result, query)
                                    onSent()
                                } catch (e: Exception) {
                                    Toast.makeText(context, e.message.orEmpty(), Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                        .padding(horizontal = Spacing.content, vertical = 9.dp)
                ) {
                    Text(
                        result.title,
                        color = palette.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppType.label
                    )
                    // When a result has a blank description, its text is shown in that place, cut
                    // to two lines.
                    Text(
                        result.description.ifBlank { result.text },
                        color = palette.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppType.caption
                    )
                }
            }
        }
    }
}

/** [MiniAppScreen] under the name ChatStateAction's other kind redraws. */
@Composable
fun WebAppPanel(vm: MainViewModel, chatId: Long, url: String, onClose: () -> Unit) = MiniAppScreen(vm, chatId, url, onClose)

/** Полноэкранное мини-приложение бота. */
@Composable
fun MiniAppScreen(vm: MainViewModel, chatId: Long, url: String, onClose: () -> Unit) {
    val palette = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val darkTheme = palette.isDark
    // The state object itself is kept, not just its value, because it is passed to
    // ChatActionHandler in the factory below. Keying on url gives a new, empty state for each mini
    // app.
    val pageUrlState = remember(url) { mutableStateOf<String?>(null) }
    var pageUrl by pageUrlState
    // The placeholder title stays unless openMiniApp returns a non-blank one.
    var title by remember(url) { mutableStateOf("Мини-приложение") }
    var error by remember(url) { mutableStateOf<String?>(null) }
    // The system back gesture calls onClose, the same action as the toolbar close button.
    BackHandler(onBack = onClose)
    LaunchedEffect(url) {
        error = null
        try {
            // The WebView loads the address that openMiniApp returns, not the url argument. The
            // dark-theme flag from the palette is passed in with the request.
            val (appTitle, appUrl) = vm.openMiniApp(chatId, url, darkTheme)
            if (appTitle.isNotBlank()) title = appTitle
            pageUrl = appUrl
        } catch (e: Exception) {
            error = e.message ?: ""
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.surface)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = Spacing.toolbarInset),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ToolbarIconButton(Icons.Default.Close, "Закрыть", onClose)
            Column(modifier = Modifier.weight(1f).padding(horizontal = Spacing.small)) {
                Text(
                    title,
                    color = palette.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppType.title
                )
                // The header host comes from the url argument. URI throws on malformed input, and
                // runCatching turns that into null, as does a URI with no host, so the caption
                // shows an empty string.
                val host = runCatching { URI(url).host }.getOrNull()
                Text(host ?: "", color = palette.textHint, maxLines = 1, style = AppType.caption)
            }
            val uriHandler = LocalUriHandler.current
            // The browser button also opens the url argument, not the address loaded in the
            // WebView.
            ToolbarIconButton(Icons.Default.OpenInNew, "Открыть в браузере", { uriHandler.openUri(url) })
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // An error replaces the page area with its message. Without an error, a spinner shows
            // until pageUrl is set, and only then is the WebView created.
            if (error != null) {
                Text(
                    error!!,
                    Modifier.align(Alignment.Center).padding(Spacing.large),
                    color = palette.textSecondary,
                    style = AppType.body
                )
            } else if (pageUrl == null) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).size(28.dp), color = palette.accent)
            } else {
                // onRelease destroys the WebView when it leaves composition, for example on
                // closing or when the error or loading branch takes over.
                AndroidView(
                    // ChatActionHandler mode 0 makes the WebView: the page's bridge (WebViewBridge)
                    // and ExternalLinkClient. The factory runs once per WebView, so loadUrl is called
                    // only there. This relies on pageUrl being set once per url.
                    factory = { ChatActionHandler(onClose, scope, vm, chatId, context, pageUrlState)(it) as WebView },
                    modifier = Modifier.fillMaxSize(),
                    onRelease = { it.destroy() }
                )
            }
        }
    }
}

/** Обычная клавиатура бота вместо поля ввода; нажатие отдаёт текст кнопки. */
@Composable
fun ReplyKeyboard(markup: Markup, onPick: (String) -> Unit) {
    val palette = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 260.dp)
            .verticalScroll(rememberScrollState())
            .background(palette.panel)
            .padding(Spacing.small),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Each string in markup.keyboard is a JSON array of labels for one row. For example,
        // ["Yes","No"] gives one row of two equal-width buttons.
        for (row in markup.keyboard.map { Repository.json.decodeFromString(ListSerializer(String.serializer()), it) }) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (label in row) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 46.dp)
                            .glassShadow(2, RoundedCornerShape(14.dp))
                            .clip(RoundedCornerShape(14.dp))
                            .background(palette.surface)
                            .pressable(0.96f, onClick = { onPick(label) })
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Labels may wrap onto two lines before being ellipsized, which suits
                        // longer reply texts. onPick receives the full label either way.
                        Text(
                            label,
                            color = palette.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppType.label
                        )
                    }
                }
            }
        }
    }
}

internal val botMentionPattern = Regex("""^@([A-Za-z][A-Za-z0-9_]{2,31}bot)\s(.*)$""", RegexOption.IGNORE_CASE)

/** Разбирает `@имяbot запрос` в пару (бот, запрос). */
fun parseBotMention(text: String): Pair<String, String>? {
    // find with the leading anchor only matches when the mention opens the text. Any other text
    // returns null.
    val match = botMentionPattern.find(text) ?: return null
    // The bot name keeps the user's casing. The query may be empty: "@GifBot " gives ("GifBot",
    // "").
    return Pair(match.groupValues[1], match.groupValues[2])
}

/** Последняя обычная клавиатура от собеседника; null, если её убрали. */
fun latestReplyKeyboard(myId: Long, messages: List<Message>): Markup? {
    // The scan runs from the last element back to the first, so the first qualifying markup found
    // is the most recent one.
    for (index in messages.size - 1 downTo 0) {
        val message = messages[index]
        // Messages from myId are skipped, so only the other side can set or remove the keyboard.
        if (message.senderId != myId) {
            val markup = message.markup
            if (markup != null) {
                // A removal ends the search with null even if older messages carry keyboards.
                // Removal is checked first, so a markup that both removes and has rows counts as a
                // removal.
                if (markup.removeKeyboard) return null
                // A markup with no keyboard rows and no removal, such as an inline-only one, is
                // passed over and the scan continues.
                if (markup.keyboard.isNotEmpty()) return markup
            }
        }
    }
    // This is reached for an empty list or when no other sender ever sent a keyboard or removal.
    return null
}
