package app.chat.ui

import androidx.compose.runtime.Composable
import app.media.MainViewModel

/**
 * The sign-in screen's composables as the first commit's Java restarts call them,
 * `AuthScreenKt.x(..., composer, changed)` (SpacingContent's AppLogo, DispatchActionContent's
 * WelcomeScreen and AuthScreen): AuthScreenKt.kt's facade
 * is AuthScreenKtKt, so this object takes the name and hands each call on.
 */
object AuthScreenKt {
    /** AuthScreenKt.kt's WelcomeScreen (DispatchActionContent kinds 0 and 2). */
    @JvmStatic @Composable fun WelcomeScreen(vm: MainViewModel, onDone: () -> Unit) = app.chat.ui.WelcomeScreen(vm, onDone)

    /** AuthScreenKt.kt's AuthScreen (DispatchActionContent kind 1). */
    @JvmStatic @Composable fun AuthScreen(vm: MainViewModel, onNewUser: () -> Unit) = app.chat.ui.AuthScreen(vm, onNewUser)

    /** AuthScreenKt.kt's AppLogo. */
    @JvmStatic @Composable fun AppLogo(size: Float) = app.chat.ui.AppLogo(size)
}
