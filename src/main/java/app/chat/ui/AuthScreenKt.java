package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.media.MainViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The sign-in screen's composables under the facade name the first commit's Java restarts call,
 * AuthScreenKt (SpacingContent's AppLogo, SettingsRowContent's LoginOptions, DispatchActionContent's
 * WelcomeScreen and AuthScreen). AuthScreenKt.kt's own facade is AuthScreenKtKt, so each call hands
 * on to its compiled form with the same composer and flags.
 */
public final class AuthScreenKt {
    private AuthScreenKt() {}

    /** PrimaryBlue (the sign-in blue) packed, as ConfirmDialogHandler's "VK" badge reads it. */
    public static final long primaryBlue = androidx.compose.ui.graphics.ColorKt.Color(0xFF0077FFL);

    public static void WelcomeScreen(MainViewModel vm, Function0 onDone, Composer composer, int changed) {
        AuthScreenKtKt.WelcomeScreen(vm, onDone, composer, changed);
    }

    public static void AuthScreen(MainViewModel vm, Function0 onNewUser, Composer composer, int changed) {
        AuthScreenKtKt.AuthScreen(vm, onNewUser, composer, changed);
    }

    public static void AppLogo(float size, Composer composer, int changed) {
        AuthScreenKtKt.AppLogo(size, composer, changed);
    }

    public static void LoginOptions(boolean vkLoading, String error, boolean showOtherMethods, Function0 onVk,
            Function0 onOtherMethods, boolean showVk, boolean showLogin, Function0 onPassword, Function0 onLogin,
            boolean methodsLoaded, Composer composer, int changed) {
        AuthScreenKtKt.LoginOptions(vkLoading, error, showOtherMethods, onVk, onOtherMethods, showVk, showLogin,
            onPassword, onLogin, methodsLoaded, composer, changed);
    }

    /** ToggleStatesAction's code request (AuthScreenKt.kt's startAuthFlow). */
    public static void startAuthFlow(CoroutineScope scope, MainViewModel vm, MutableState busy, MutableState error, MutableState sent,
            MutableState code, MutableState loading, boolean isEmail) {
        AuthScreenKtKt.startAuthFlow(scope, vm, busy, error, sent, code, loading, isEmail);
    }
}
