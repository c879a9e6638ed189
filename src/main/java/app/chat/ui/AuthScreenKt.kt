/*
 * Builds the sign-in flow in Compose: a landing view with sign-in choices, a step-based view for
 * the remaining auth steps, and a standalone username entry view. AuthScreen keeps every step,
 * input and progress value in remembered state holders. On the welcome step it renders only
 * LoginOptions; on any other step it renders a scrollable column whose AnimatedContent cross-fades
 * between steps and passes all holders to AuthStepContent. The system back gesture and the
 * on-screen arrow apply the same rule: first undo a sent code, then return to the welcome step.
 * The top-level helpers set a busy flag before launching a coroutine and clear it when the work
 * ends, which blocks a second submission while one is running.
 */
package app.chat.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalReduceMotion
import app.theme.Radii
import app.theme.TextStyles
import app.ui.AppEmoji
import app.ui.BrandButton
import app.ui.IconAction
import app.ui.LinkButton
import dev.messenger.core.AuthMethods
import yab.messenger.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composes the multi-step auth screen and owns all of its state; child composables only read and
 * write the holders passed to them. Values kept with rememberSaveable survive activity recreation,
 * while error, busy and resendTimer use plain remember, so a rotation clears the error and busy
 * flag and resets the resend countdown to 0.
 */
@Composable
fun AuthScreen(vm: MainViewModel, onNewUser: () -> Unit) {
    val palette = LocalPalette.current
    val ctx: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    val step = rememberSaveable { mutableStateOf(AuthStep.WELCOME) }
    val login = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val codeSent = rememberSaveable { mutableStateOf(false) }
    val attempts = rememberSaveable { mutableIntStateOf(0) }
    val code = rememberSaveable { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val resendTimer = remember { mutableIntStateOf(0) }

    // Keyed on Unit, so auth methods are requested once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { vm.loadAuthMethods() }
    // Обратный отсчёт: минус одна секунда, пока значение больше нуля.
    LaunchedEffect(resendTimer.intValue) {
        // Each decrement changes the effect's key, which cancels and relaunches it, so the
        // countdown advances one step per second. Starting from 3, it reaches 0 after about three
        // seconds and then stops.
        if (resendTimer.intValue > 0) {
            delay(1000)
            resendTimer.intValue -= 1
        }
    }
    // Disabled on the welcome step so back falls through to whatever handler sits below this
    // screen. The sent-code check comes first: after a code is sent, the first back returns to
    // identifier entry within the same step, and only a second back returns to welcome.
    BackHandler(enabled = step.value != AuthStep.WELCOME) {
        if (codeSent.value) codeSent.value = false else step.value = AuthStep.WELCOME
        error.value = null
    }
    val firstName = rememberSaveable { mutableStateOf("") }
    val lastName = rememberSaveable { mutableStateOf("") }
    val username = rememberSaveable { mutableStateOf("") }

    // The welcome step returns early, so none of the scrollable step layout below is built for it.
    if (step.value == AuthStep.WELCOME) {
        // The phone flag alone decides whether the other-methods link appears.
        val methods: AuthMethods = vm.authMethods.value
        // VK is shown whenever password login is off, so a loaded method list always offers a
        // primary option. For example, vk=false with password=false still shows VK.
        LoginOptions(
            vkLoading        = vm.vkLoading.value,
            error            = vm.vkError.value,
            showOtherMethods = methods.phone,
            onVk             = { vm.loginWithVk(ctx) },
            onOtherMethods   = { step.value = AuthStep.METHODS; error.value = null },
            showVk           = methods.vk || !methods.password,
            showLogin        = methods.password,
            onPassword       = { step.value = AuthStep.PASSWORD; error.value = null },
            onLogin          = { step.value = AuthStep.LOGIN; error.value = null },
            methodsLoaded    = vm.methodsLoaded.value,
        )
        return
    }

    // The system bar and keyboard paddings come before verticalScroll, so the scrollable area
    // stays inside the bars and shrinks when the keyboard opens. The horizontal padding comes
    // after the scroll and applies to the content.
    Box(
        modifier         = Modifier.fillMaxSize().background(palette.background),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier            = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.XL),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 56dp header keeps the logo at the same height whether or not the back
            // arrow is drawn.
            Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.TopCenter) {
                if (step.value != AuthStep.WELCOME) {
                    // Applies the same back rule as BackHandler above, so the two must be changed
                    // together.
                    IconAction(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        "Назад",
                        onClick  = {
                            if (codeSent.value) codeSent.value = false else step.value = AuthStep.WELCOME
                            error.value = null
                        },
                        modifier = Modifier.align(Alignment.CenterStart),
                        tint     = palette.textColor,
                    )
                }
            }
            AppLogo(88f)
            Spacer(Modifier.height(Dimens.XL))
            // The content lambda receives target rather than reading step.value. During a
            // cross-fade, this lets the outgoing content keep drawing its own step while the
            // incoming one draws the new step.
            AnimatedContent(
                targetState    = step.value,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label          = "auth",
            ) { target ->
                AuthStepContent(
                    target, palette, vm, ctx, step, error, login, scope, password, attempts,
                    code, codeSent, busy, resendTimer, username, firstName, lastName, onNewUser,
                )
            }
            Spacer(Modifier.height(Dimens.XL))
        }
    }
}
const val NoFlags: Int   = 0

fun readFlag(flag: MutableState<Boolean>): Boolean = flag.value
/**
 * Used in the finally blocks below, so the busy flag is cleared even when the work fails.
 */
fun resetFlag(flag: MutableState<Boolean>) {
    flag.value = false
}

/**
 * Starts the auth request for email or another identifier. Busy is set synchronously before the
 * launch, so a second tap in the same frame returns at the guard. The error is cleared up front,
 * and finally clears busy whether startAuth returns, throws or is cancelled because the scope left
 * composition.
 */
fun startAuthFlow(
    scope: CoroutineScope,
    vm: MainViewModel,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    sent: MutableState<Boolean>,
    code: MutableState<String>,
    loading: MutableState<Boolean>,
    isEmail: Boolean,
) {
    if (readFlag(busy)) return
    busy.value = true
    error.value = null
    scope.launch {
        try {
            vm.startAuth(isEmail)
        } finally {
            resetFlag(busy)
        }
    }
}

/**
 * Follows the same guard and finally pattern as startAuthFlow, but creates a new user. Phone and
 * password are read when the coroutine starts running, not at the moment of the tap.
 */
fun startNewUserFlow(
    scope: CoroutineScope,
    vm: MainViewModel,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    sent: MutableState<Boolean>,
    code: MutableState<String>,
    loading: MutableState<Boolean>,
    phone: MutableState<String>,
    password: MutableState<String>,
    regF: MutableIntState,
    firstF: MutableIntState,
) {
    if (readFlag(busy)) return
    busy.value = true
    error.value = null
    scope.launch {
        try {
            vm.createNewUser(phone.value, password.value)
        } finally {
            resetFlag(busy)
        }
    }
}

/**
 * Draws the rounded app logo at size dp, with corner radius and shadow scaled from size. For 88
 * the radius is 26.4dp and the elevation 24.64dp; for 120 they are 36dp and 33.6dp. Shadow comes
 * before clip, so the shadow is drawn outside the clipped shape. The border comes after clip and
 * fades from half to one-tenth white, top to bottom.
 */
@Composable
fun AppLogo(size: Float) {
    val palette = LocalPalette.current
    val cornerR = RoundedCornerShape((size * 0.3f).dp)
    Box(
        modifier = Modifier
            .size(size.dp)
            .shadow(
                elevation    = (size * 0.28f).dp,
                shape        = cornerR,
                ambientColor = palette.accent.copy(alpha = 0.25f),
                spotColor    = palette.accent.copy(alpha = 0.45f),
            )
            .clip(cornerR)
            .border(
                1.dp,
                Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.5f), Color.White.copy(alpha = 0.1f))),
                cornerR
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter            = painterResource(R.drawable.app_logo),
            contentDescription = null,
            modifier           = Modifier.fillMaxSize()
        )
    }
}

/**
 * Wraps content in a full-width rounded surface card with children spaced by Dimens.L. Clip
 * precedes background so the fill takes the rounded shape.
 */
@Composable
fun CenteredColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier            = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radii.L))
            .background(LocalPalette.current.surface)
            .padding(Dimens.XL),
        verticalArrangement = Arrangement.spacedBy(Dimens.L),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * Username entry screen. A hardware Enter key, the IME Go action and the button all call the same
 * onEnter lambda, so every path goes through submitUsername's checks.
 */
@Composable
fun WelcomeScreen(vm: MainViewModel, onDone: () -> Unit) {
    val palette  = LocalPalette.current
    val scope    = rememberCoroutineScope()
    val username = rememberSaveable { mutableStateOf("") }
    val error    = remember { mutableStateOf<String?>(null) }
    val busy     = remember { mutableStateOf(false) }

    Box(
        modifier         = Modifier.fillMaxSize().background(palette.background),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier            = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = Dimens.XL, vertical = Dimens.XXL),
            verticalArrangement = Arrangement.spacedBy(Dimens.L),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppEmoji("👋", 140)
            CenteredColumn {
                // The hardware key and IME action are not gated by the button's enabled state, so
                // submitUsername repeats the busy and blank checks itself.
                val onEnter = { submitUsername(scope, busy, username, vm, onDone, error) }
                OutlinedTextField(
                    value = username.value, onValueChange = { username.value = it },
                    modifier  = Modifier.fillMaxWidth()
                        .onPreviewKeyEvent { e ->
                            if ((e.key == Key.Enter || e.key == Key.NumPadEnter) && e.type == KeyEventType.KeyDown) {
                                onEnter(); true
                            } else false
                        },
                    shape      = RoundedCornerShape(Dimens.rMd),
                    label      = { Text("Ваш логин") },
                    singleLine = true,
                    // Ввод без автокапитализации и автоисправления.
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        imeAction = ImeAction.Go,
                    ),
                    keyboardActions = KeyboardActions(onGo = { onEnter() }),
                    colors     = OutlinedTextFieldDefaults.colors()
                )
                // This shows whatever loadUsername last returned; a null result hides the message.
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(
                    onClick  = onEnter,
                    modifier = Modifier.fillMaxWidth().padding(Dimens.XL),
                    enabled  = !busy.value && username.value.isNotBlank(),
                    shape    = RoundedCornerShape(Dimens.rXl),
                    colors   = ButtonDefaults.buttonColors(
                        containerColor = palette.accent, contentColor = Color.White
                    ),
                ) {
                    Text(if (busy.value) "Вход…" else "Войти")
                }
            }
        }
    }
}

/**
 * Submits a non-blank username when no submission is running. The previous error stays visible
 * until loadUsername returns, then is replaced by its result. onDone is passed through to the view
 * model rather than called here. Busy is cleared after the call.
 */
fun submitUsername(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    username: MutableState<String>,
    vm: MainViewModel,
    onDone: () -> Unit,
    error: MutableState<String?>,
) {
    if (!busy.value && !username.value.isBlank()) {
        busy.value = true
        scope.launch {
            error.value = vm.loadUsername(username.value, onDone)
            busy.value = false
        }
    }
}

/**
 * Stateless landing view: every visible choice and every action comes from the caller's flags and
 * callbacks. A single intro progress value from 0 to 1 drives staggered fade-ins of the logo,
 * title, tagline and action block.
 */
@Composable
fun LoginOptions(
    vkLoading: Boolean, error: String?, showOtherMethods: Boolean,
    onVk: () -> Unit, onOtherMethods: () -> Unit, showVk: Boolean, showLogin: Boolean,
    onPassword: () -> Unit, onLogin: () -> Unit, methodsLoaded: Boolean,
) {
    val palette      = LocalPalette.current
    val reduceMotion = LocalReduceMotion.current
    // With reduced motion the animation starts at 1, so animateTo(1f) has nothing to animate and
    // everything appears fully opaque at once.
    val intro        = remember { Animatable(if (reduceMotion) 1f else 0f) }
    LaunchedEffect(Unit) { intro.animateTo(1f) }

    Box(
        modifier         = Modifier
            .fillMaxSize()
            .background(palette.background)
            .drawBehind {
                // Fills the whole box with an accent tint at 12% alpha that fades to transparent
                // from top to bottom.
                drawRect(Brush.verticalGradient(listOf(palette.accent.copy(alpha = 0.12f), Color.Transparent)))
            },
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier            = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.XL),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper spacer has weight 1 and the lower one 1.3, so more free space sits below
            // the tagline than above the logo, placing the branding above center.
            Spacer(Modifier.weight(1f))
            Box(
                modifier         = Modifier.graphicsLayer { alpha = intro.value },
                contentAlignment = Alignment.TopCenter
            ) {
                AppLogo(120f)
            }
            Spacer(Modifier.height(28.dp))
            // Each element maps progress v to alpha with its own start offset, clamped to 0..1. At
            // v = 0.5 the logo is at 0.5, the title at (0.5 - 0.15) / 0.85 ≈ 0.41, the tagline at
            // 0.25 / 0.75 ≈ 0.33 and the actions at 0.1 / 0.6 ≈ 0.17. All reach 1 at v = 1.
            Text(
                text     = "Сорока",
                modifier = Modifier.graphicsLayer { alpha = ((intro.value - 0.15f) / 0.85f).coerceIn(0f, 1f) },
                color    = palette.textColor,
                style    = TextStyles.display.copy(fontSize = 36.sp, lineHeight = 42.sp)
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text      = "Мессенджер, в котором\nничего не теряется",
                modifier  = Modifier.graphicsLayer { alpha = ((intro.value - 0.25f) / 0.75f).coerceIn(0f, 1f) },
                color     = palette.secondaryText,
                textAlign = TextAlign.Center,
                style     = TextStyles.body.copy(fontSize = 17.sp, lineHeight = 24.sp)
            )
            Spacer(Modifier.weight(1.3f))
            // The max width is applied before fillMaxWidth, so on wide screens the action block
            // stops at 440dp and stays centered.
            Column(
                modifier            = Modifier
                    .widthIn(max = 440.dp)
                    .fillMaxWidth()
                    .graphicsLayer { alpha = ((intro.value - 0.4f) / 0.6f).coerceIn(0f, 1f) },
                verticalArrangement = Arrangement.spacedBy(Dimens.S),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Until the method list arrives, a spinner in a fixed 112dp box stands in for the
                // buttons.
                if (!methodsLoaded) {
                    Box(Modifier.fillMaxWidth().height(112.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier    = Modifier.size(26.dp),
                            color       = palette.accent,
                            strokeWidth = 2.5.dp
                        )
                    }
                } else {
                    if (showVk) {
                        BrandButton(PrimaryBlue, Color.White, onVk, null, { Text("VK") }, vkLoading)
                    }
                    if (showLogin) {
                        // The label mentions the password only when the VK button is also shown.
                        LinkButton(if (showVk) "Войти по логину и паролю" else "Войти по логину", onLogin)
                    }
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = error != null,
                    enter   = expandVertically() + fadeIn(),
                    exit    = fadeOut(),
                ) {
                    // orEmpty keeps the text valid during the exit fade, when error may already be
                    // null.
                    Text(
                        text      = error.orEmpty(),
                        color     = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                }
                // This link sits below the error message, so an error appears between the primary
                // buttons and this link.
                if (showOtherMethods) {
                    LinkButton("Другой способ входа", onOtherMethods)
                }
                Text(
                    text      = "Продолжая, вы принимаете условия использования\nи политику конфиденциальности",
                    modifier  = Modifier.padding(top = Dimens.S, bottom = Dimens.M),
                    color     = palette.hintText,
                    textAlign = TextAlign.Center,
                    style     = TextStyles.caption
                )
            }
        }
    }
}

/**
 * Passed as the first argument of the VK BrandButton in LoginOptions.
 */
val PrimaryBlue = Color(0xFF0077FF)
