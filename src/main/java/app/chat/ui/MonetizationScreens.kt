/*
 * Builds the Compose UI for channel money: a donation sheet, a channel income screen, a locked
 * paid-post placeholder, a paid-subscription sheet and the wallet screen. The screens and sheets
 * fetch their data through MainViewModel inside a LaunchedEffect and keep it in remembered state,
 * showing "…" or a spinner until it arrives. User actions run in a remembered coroutine scope,
 * with a busy, saving or pending flag set before the view-model call and cleared after it so the
 * button is disabled meanwhile. Both sheets compare the loaded wallet balance with the required
 * amount to choose between paying and calling onDismiss followed by onTopUp.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.messenger.core.ChannelIncome
import dev.messenger.core.Chat
import dev.messenger.core.Wallet
import app.media.MainViewModel
import app.theme.LocalPalette
import app.theme.Dimens
import app.theme.TextStyles
import app.theme.bounceClick
import app.widgets.ClickableCard
import app.widgets.UppercaseLabel
import app.widgets.formatBalance
import kotlinx.coroutines.launch
import yab.messenger.app.R

/**
 * Background of the balance card on the wallet screen; the three colours are spread along a linear
 * gradient.
 */
val payGradient = Brush.linearGradient(
    listOf(Color(0xFFFF8A65), Color(0xFFE5604A), Color(0xFFC2389A))
)

/**
 * Shared by two screens: the donation sheet shows these as amount chips, and the wallet screen
 * turns each one into a product id of the form "apples_<count>".
 */
val presetAmounts = listOf(10, 50, 100, 500)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatTopUpSheet(
    vm: MainViewModel,
    chat: Chat,
    onDismiss: () -> Unit,
    onTopUp: () -> Unit
) {
    val palette = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts at 50, so the 50 chip is highlighted when the sheet opens; a chip is highlighted
    // whenever amt equals its value, even if the amount was typed.
    var amt by remember { mutableIntStateOf(50) }
    var custom by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var wallet by remember { mutableStateOf<Wallet?>(null) }
    // Keyed on Unit, so the wallet is fetched once per time the sheet enters composition. While it
    // is null the balance line shows "…".
    LaunchedEffect(Unit) { wallet = vm.loadWallet() }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = palette.surface
    ) {
        Column(
            Modifier.fillMaxWidth()
                .padding(start = Dimens.screenPadding, end = Dimens.screenPadding, bottom = 32.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text("Поддержать канал", style = TextStyles.titleLarge, color = palette.ink)
            Spacer(Modifier.height(4.dp))
            Text(
                "на балансе: ${wallet?.balance?.formatBalance() ?: "…"}",
                style = TextStyles.labelSmall, color = palette.inkDim
            )
            Spacer(Modifier.height(14.dp))

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                presetAmounts.forEach { v ->
                    Box(
                        Modifier.weight(1f).clip(Dimens.bubbleShape())
                            .background(if (amt == v) palette.accent else palette.surface2)
                            .clickable { amt = v; custom = "" }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) { Text("$v", style = TextStyles.labelLarge, color = if (amt == v) Color.White else palette.inkDim) }
                }
            }
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = custom,
                onValueChange = {
                    custom = it.filter(Char::isDigit)
                    custom.toIntOrNull()?.let { v -> amt = v }
                },
                singleLine = true, modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("своя сумма", style = TextStyles.bodySmall, color = palette.inkDim) }
            )

            Spacer(Modifier.height(18.dp))
            // A wallet that has not loaded counts as balance 0, but the check below also needs
            // wallet != null. Until loading finishes, the donate button is shown rather than the
            // top-up one.
            val balance = wallet?.balance ?: 0
            // Example: balance 30 and amt 50 show "Пополнить баланс", which closes this sheet
            // before asking the caller to open top-up; balance 80 with amt 50 shows the donate
            // button.
            if (wallet != null && balance < amt) {
                GradientButton("Пополнить баланс", onClick = { onDismiss(); onTopUp() })
            } else {
                GradientButton(
                    "Поддержать · ${formatApples(amt)}",
                    onClick = {
                        busy = true
                        scope.launch {
                            vm.donateToChannel(ctx, chat.id, amt)
                            busy = false
                            onDismiss()
                        }
                    },
                    enabled = amt > 0 && !busy,
                    loading = busy
                )
            }
        }
    }
}

@Composable
fun ChannelIncomeScreen(vm: MainViewModel, channelId: Long, onBack: () -> Unit) {
    val palette = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var income by remember { mutableStateOf<ChannelIncome?>(null) }
    var price by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }
    // Keyed on channelId, so opening the screen for a different channel reloads the stats and
    // reseeds the price field from the current subscription price. A null subPrice leaves the
    // field empty.
    LaunchedEffect(channelId) {
        val loaded = vm.loadChannelIncome(channelId)
        income = loaded
        price = loaded?.subPrice?.toString() ?: ""
    }

    Column(Modifier.fillMaxSize().background(palette.bg)) {
        topBar("Доходы", onBack)
        // Copied into a local val so the delegated income can be smart-cast to non-null below. If
        // loadChannelIncome returns null, the spinner stays.
        val value = income
        if (value == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(28.dp), color = palette.accent)
            }
        } else {
            Column(
                Modifier.weight(1f)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(horizontal = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.sectionGap)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.sectionGap)) {
                    StatCard("За 30 дней", formatApples(value.month), Modifier.weight(1f))
                    StatCard("Всего", formatApples(value.total), Modifier.weight(1f))
                }
                StatCard("Платных подписчиков сейчас", value.paidSubscribers.formatBalance(), Modifier.fillMaxWidth())

                UppercaseLabel("Платная подписка")
                ClickableCard(highlighted = true) {
                    OutlinedTextField(
                        value = price,
                        onValueChange = { price = it.filter(Char::isDigit) },
                        singleLine = true, modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("цена в месяц", style = TextStyles.bodySmall, color = palette.inkDim) }
                    )
                    Spacer(Modifier.height(8.dp))
                    GradientButton(
                        "Сохранить",
                        onClick = {
                            saving = true
                            scope.launch {
                                // An empty or unparseable field is sent as 0. After saving, the
                                // income is fetched again so the stat cards refresh. The price
                                // field keeps what the user typed, because the LaunchedEffect is
                                // not rerun.
                                vm.setChannelSubPrice(ctx, channelId, price.toIntOrNull() ?: 0)
                                income = vm.loadChannelIncome(channelId)
                                saving = false
                            }
                        },
                        enabled = !saving,
                        loading = saving
                    )
                }

                UppercaseLabel("Донаты")
                // With no donations, a hint replaces the list card; otherwise the list body is
                // drawn by a shared lambda that receives the income and palette.
                if (value.donations.isEmpty()) {
                    Text(
                        "Пока никто не поддержал канал. Кнопка «Поддержать» — внизу канала у подписчиков.",
                        Modifier.padding(horizontal = 4.dp),
                        color = palette.inkDim, style = TextStyles.bodyMedium
                    )
                } else {
                    ClickableCard {
                        app.ui.content.ComposeLambda(11, value, palette).invoke(this, androidx.compose.runtime.currentComposer, 0)
                    }
                }
                Text(
                    "Выводить заработанное можно будет после подключения выплат авторам. Всё, что заработано сейчас, сохранится.",
                    Modifier.padding(horizontal = 4.dp),
                    color = palette.inkDim, style = TextStyles.labelSmall
                )
                Spacer(Modifier.height(Dimens.screenPadding))
            }
        }
    }
}

@Composable
fun StatCard(label: String, value: String, modifier: Modifier) {
    val palette = LocalPalette.current
    Column(
        modifier.clip(RoundedCornerShape(20.dp))
            .background(palette.surface)
            .padding(Dimens.screenPadding)
    ) {
        Text(label, color = palette.inkDim, style = TextStyles.labelSmall)
        Text(value, color = palette.ink, style = TextStyles.titleLarge)
    }
}

/** Заглушка поста, закрытого платной подпиской. */
@Composable
fun PaidPostStub(chat: Chat?, onSubscribe: () -> Unit) {
    val palette = LocalPalette.current
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(palette.surface2)
            .padding(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🔒", fontSize = 30.sp)
        Text(
            "Пост для платных подписчиков",
            Modifier.padding(top = 4.dp),
            color = palette.ink, textAlign = TextAlign.Center, style = TextStyles.bodyLarge
        )
        // A null chat or a price of 0 or less hides the subscribe pill, leaving only the lock and
        // the caption.
        val price = chat?.subPrice ?: 0
        if (price > 0) {
            Text(
                "Подписка — ${formatApples(price)} в месяц",
                Modifier.padding(top = Dimens.itemGap)
                    .clip(RoundedCornerShape(12.dp))
                    .background(palette.accent)
                    .bounceClick(0.95f, onClick = onSubscribe)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = palette.onAccent,
                style = TextStyles.labelSmall.copy(fontWeight = TextStyles.bodyLarge.fontWeight)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatSubscriptionSheet(
    vm: MainViewModel,
    chat: Chat,
    onDismiss: () -> Unit,
    onTopUp: () -> Unit
) {
    val palette = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var busy by remember { mutableStateOf(false) }
    var wallet by remember { mutableStateOf<Wallet?>(null) }
    LaunchedEffect(Unit) { wallet = vm.loadWallet() }
    // Compared against the clock on each recomposition; paidUntil is in epoch milliseconds, as
    // System.currentTimeMillis is.
    val subscribed = chat.paidUntil > System.currentTimeMillis()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = palette.surface
    ) {
        Column(
            Modifier.fillMaxWidth()
                .padding(start = Dimens.screenPadding, end = Dimens.screenPadding, bottom = 32.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(if (subscribed) "Платная подписка ✓" else "Платная подписка · ${formatApples(chat.subPrice)} / мес",
                style = TextStyles.titleLarge, color = palette.ink)
            Spacer(Modifier.height(14.dp))
            if (subscribed) {
                // Integer division by the milliseconds in a day truncates: with 36 hours left,
                // 129600000 / 86400000 gives 1, and under a day gives 0.
                val until = (chat.paidUntil - System.currentTimeMillis()) / 86400000L
                Text("оплачено · ещё $until дн", style = TextStyles.bodyLarge, color = palette.inkDim)
                Spacer(Modifier.height(16.dp))
            } else if ((wallet?.balance ?: 0) >= chat.subPrice) {
                GradientButton(
                    "Подписаться · ${formatApples(chat.subPrice)}",
                    onClick = {
                        busy = true
                        scope.launch {
                            // The sheet closes only after subscribeToChannel returns; busy keeps
                            // the button disabled and showing progress until then.
                            vm.subscribeToChannel(ctx, chat.id)
                            busy = false
                            onDismiss()
                        }
                    },
                    enabled = !busy,
                    loading = busy
                )
            } else {
                Text("На балансе не хватает яблочек.",
                    style = TextStyles.bodyMedium, color = palette.inkDim)
                Spacer(Modifier.height(18.dp))
                GradientButton("Пополнить", { onDismiss(); onTopUp() },
                    enabled = !busy)
            }
        }
    }
}

/* ───────────────────────── Кошелёк ───────────────────────── */

@Composable
fun WalletScreen(vm: MainViewModel, onBack: () -> Unit) {
    val palette = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept as the MutableState object itself, not only a delegate, so the same state can be handed
    // to InitialValueSetter, which updates it after a purchase; w reads and writes the same value.
    val wallet = remember { mutableStateOf<Wallet?>(null) }
    var w by wallet
    // pending holds the product being bought ("apples_<count>"), and null means no purchase is
    // running. It disables every row, not just the tapped one.
    val pendingProduct = remember { mutableStateOf<String?>(null) }
    val pending by pendingProduct
    // Fetched once when the screen enters composition; the balance shows "…" until then.
    LaunchedEffect(Unit) { w = vm.loadWallet() }
    // масштаб суммы баланса, пульсирует после покупки
    val pulse = remember { Animatable(1f) }

    Column(Modifier.fillMaxSize().background(palette.bg)) {
        topBar("Яблочки", onBack)
        Column(
            Modifier.weight(1f)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionGap)
        ) {
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(24.dp))
                    .background(payGradient)
                    .padding(Dimens.cardPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "${w?.balance?.formatBalance() ?: "…"}",
                    Modifier.graphicsLayer { scaleX = pulse.value; scaleY = pulse.value },
                    color = Color.White,
                    style = TextStyles.headlineLarge.copy(fontSize = 44.sp)
                )
                Text(
                    w?.let { it.balance.pluralForm("яблочко", "яблочка", "яблочек") + " на балансе" } ?: "на балансе",
                    color = Color.White.copy(alpha = 0.85f), style = TextStyles.bodyMedium
                )
                // earned above 0 can only be true when w was non-null in this check, which is why
                // the next line uses w!!.
                if ((w?.earned ?: 0) > 0) {
                    Text(
                        "заработано как автор: ${formatApples(w!!.earned)}",
                        Modifier.padding(top = 6.dp),
                        color = Color.White.copy(alpha = 0.85f), style = TextStyles.labelSmall
                    )
                }
            }
            Text(
                "Яблочками поддерживают авторов каналов и оплачивают платные подписки. Каждое яблочко ещё и поднимает рейтинг канала.",
                Modifier.padding(horizontal = 4.dp),
                color = palette.inkDim, style = TextStyles.labelSmall
            )

            UppercaseLabel("Пополнить")
            // без ID приложения в RuStore покупки недоступны
            val appId = ctx.getString(R.string.CONSOLE_APPLICATION_ID)
            if (appId.isBlank()) {
                Text("Покупки появятся, когда приложение выйдет в RuStore.",
                    Modifier.padding(horizontal = 4.dp),
                    color = palette.inkFaint, style = TextStyles.bodyMedium)
            } else ClickableCard {
                presetAmounts.forEach { count ->
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable(enabled = pending == null) {
                                // InitialValueSetter sets pending before launching BuyProductAction
                                // (the pay sheet; the wallet and the pulse after a credited
                                // purchase), which clears it however the purchase ends.
                                InitialValueSetter("apples_$count", scope, pendingProduct, ctx, vm, pulse, count, wallet).invoke()
                            }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(formatApples(count), Modifier.weight(1f), style = TextStyles.bodyLarge, color = palette.ink)
                        // Only the row whose product id equals pending shows the spinner.
                        if (pending == "apples_$count") {
                            CircularProgressIndicator(Modifier.size(18.dp), color = palette.accent)
                        }
                    }
                }
            }

            ((w?.history) ?: emptyList()).apply {
                if (isNotEmpty()) {
                    UppercaseLabel("История")
                    ClickableCard {
                        app.ui.content.ComposeLambda(14, this@apply, palette).invoke(this, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
            Spacer(Modifier.height(Dimens.screenPadding))
        }
    }
}
