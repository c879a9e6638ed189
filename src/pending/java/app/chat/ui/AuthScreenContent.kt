/*
 * Shows one sign-in step inside an AnimatedContent transition, chosen by the ordinal of AuthStep.
 * Step 0 is a welcome screen built right here from the viewModel's isLoading, errorMessage and
 * authMethods values. Steps 1 to 4 wrap SignInStep, RegisterStep or ProfileStep in AuthStepCard.
 * The caller owns every form text state and every MutableState callback holder, and passes them
 * through unchanged, so the steps read and write the same values across transitions.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.media.MainViewModel
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Содержимое шага авторизации внутри AnimatedContent: приветствие
 * или карточка с формой выбранного шага.
 */
@Composable
fun AnimatedContentScope.AuthScreenContent(
    step: AuthStep,
    strings: AppColors,
    viewModel: MainViewModel,
    context: Context,
    phoneState: MutableState<String>,
    codeState: MutableState<String>,
    passwordState: MutableState<String>,
    coroutineScope: CoroutineScope,
    emailState: MutableState<String>,
    loginState: IntState,
    onSubmit: MutableState<() -> Unit>,
    onBack: MutableState<() -> Unit>,
    onNext: MutableState<() -> Unit>,
    sheetState: IntState,
    termsState: MutableState<Boolean>,
    onAcceptTerms: MutableState<() -> Unit>,
    onRegister: MutableState<() -> Unit>,
    onDismiss: () -> Unit,
) {
    // Width is capped at 440dp. fillMaxWidth, applied after widthIn, fills only up to that cap.
    Column(
        modifier = Modifier.widthIn(max = 440.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The branch depends on the declaration order of AuthStep constants, so reordering them
        // changes which screen shows. A constant beyond 4 reaches else and throws.
        when (step.ordinal) {
            // The welcome step draws its children straight into the Column, with no card, so
            // Dimens.itemSpacing separates each pair of them.
            0 -> {
                Text(
                    text = "Ромашка",
                    color = strings.ink,
                    style = AppTypography.display.copy(fontSize = 40.sp, lineHeight = 46.sp),
                )
                Text(
                    text = "Тёплый мессенджер для своих. Пишите, делитесь, договаривайтесь — ничего не потеряется.",
                    color = strings.line,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
                // The Column also spaces this Spacer from its neighbours, so the gap above the
                // button is sectionSpacing plus two itemSpacing.
                Spacer(Modifier.height(Dimens.sectionSpacing))
                // Reading .value during composition subscribes this composable, so a change in
                // loading recomposes the welcome step and hands PrimaryButton the new flag.
                val isLoading = viewModel.isLoading.value
                // The action is remembered per viewModel and context, so it is rebuilt only when
                // either of them changes.
                PrimaryButton(
                    AuthAccentColor,
                    p3.t_2.d,
                    remember(viewModel, context) { AuthViewModelAction(viewModel, context, 0) },
                    null,
                    WelcomeButtonContent,
                    isLoading,
                )
                // Без ColumnScope: нужен AnimatedVisibility верхнего уровня.
                androidx.compose.animation.AnimatedVisibility(
                    visible = viewModel.errorMessage.value != null,
                    enter = expandVertically() + fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Visibility follows errorMessage being non-null, so clearing the message in
                    // the viewModel plays the fade-out exit.
                    AuthErrorMessage(viewModel, strings)
                }
                // Without phone sign-in, the welcome screen offers only the primary button.
                if (viewModel.authMethods.value.phoneEnabled) {
                    // The action is keyed on phoneState alone, so it is rebuilt only when a
                    // different phoneState instance arrives.
                    SecondaryButton(
                        "Войти по номеру телефона",
                        remember(phoneState) { AuthStateAction(phoneState, codeState, 2) },
                    )
                }
                // The terms caption shows whether or not phone sign-in is enabled.
                Text(
                    text = "Продолжая, вы соглашаетесь с условиями использования и политикой конфиденциальности.",
                    color = strings.warmBorderStrong,
                    textAlign = TextAlign.Center,
                    style = AppTypography.caption,
                )
            }

            // Each step composable takes its arguments by position in its own order. Several are
            // MutableState<String>, so swapping two of them still compiles but binds the wrong
            // field.
            1 -> AuthStepCard {
                SignInStep(
                    strings, passwordState, coroutineScope, viewModel, emailState, loginState,
                    onSubmit, onBack, phoneState, codeState, onNext, sheetState,
                )
            }

            2 -> AuthStepCard {
                // RegisterStep is the only step given onDismiss.
                RegisterStep(
                    strings, onBack, loginState, coroutineScope, viewModel, emailState, onDismiss,
                    passwordState, onSubmit, phoneState, codeState, onNext, sheetState,
                )
            }

            // Steps 3 and 4 share one form. step is passed so ProfileStep can tell them apart.
            3, 4 -> AuthStepCard {
                // ProfileStep is the only step given termsState, onAcceptTerms and onRegister. It
                // receives neither emailState nor passwordState.
                ProfileStep(
                    step, strings, termsState, onAcceptTerms, coroutineScope, viewModel, onRegister,
                    phoneState, codeState, onNext,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
