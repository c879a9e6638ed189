/*
 * A composable lambda with two modes, set by constructor. Tag 0 renders a ContentHost whose click
 * action is a SessionAction built from the captured scope, view model, session, context and two
 * states. That action is remembered across recompositions, and the content is a themed lambda
 * built from the palette. Tag 1 forwards the view model, five callbacks and one consumer to
 * SettingsScreens2.settingsContent.
 */
package app.chat.ui;

import android.content.Context;

import actions.SessionAction;
import app.dispatch.ComposableLambdas;
import app.media.MainViewModel;
import app.theme.Palette;
import app.ui4.ContentHost;
import dev.messenger.core.SessionInfo;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import r2.ComposerKt;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionScreenContent implements Function2 {
    public final int $t;
    public final MainViewModel f$0;
    /**
     * f$1 to f$6 are untyped. For tag 0 they hold the scope, session, context, two states and
     * palette; for tag 1 they hold five Function0 callbacks and a Function1.
     */
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final Object f$6;

    public SessionScreenContent(CoroutineScope coroutineScope, MainViewModel mainViewModel, SessionInfo sessionInfo, Context context, MutableState mutableState, MutableState mutableState2, Palette palette) {
        this.$t = 0;
        this.f$1 = coroutineScope;
        this.f$0 = mainViewModel;
        this.f$2 = sessionInfo;
        this.f$3 = context;
        this.f$4 = mutableState;
        this.f$5 = mutableState2;
        this.f$6 = palette;
    }

    public SessionScreenContent(MainViewModel mainViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, int i) {
        this.$t = 1;
        this.f$0 = mainViewModel;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = function03;
        this.f$4 = function04;
        this.f$5 = function05;
        this.f$6 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.f$1;
                SessionInfo sessionInfo = (SessionInfo) this.f$2;
                Context context = (Context) this.f$3;
                MutableState mutableState = (MutableState) this.f$4;
                MutableState mutableState2 = (MutableState) this.f$5;
                Palette palette = (Palette) this.f$6;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The non-short-circuit | makes all four changed() calls run on every pass,
                    // rather than stopping at the first one that is true.
                    boolean h = composer.changed(coroutineScope) | composer.changed(this.f$0) | composer.changed(sessionInfo) | composer.changed(context);
                    Object remembered = composer.rememberedValue();
                    // A new action is built only when scope, view model, session or context
                    // changed, or when nothing is remembered yet. The two states and the palette
                    // are not checked, so changing only those keeps the old action.
                    if (h || remembered == ComposerKt.Empty) {
                        SessionAction action = new SessionAction(coroutineScope, mutableState, this.f$0, sessionInfo, context, mutableState2, 4);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    // A new AppColors is built from the palette each time this branch runs, and
                    // the content lambda is created under a fixed key.
                    ContentHost.show((Function0) remembered, null, false, null, null, null, ComposableLambdas.composableLambda(1571638646, new ContentLambda(new app.theme.AppColors(palette), 16), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.f$1;
                Function0 function02 = (Function0) this.f$2;
                Function0 function03 = (Function0) this.f$3;
                Function0 function04 = (Function0) this.f$4;
                Function0 function05 = (Function0) this.f$5;
                Function1 function1 = (Function1) this.f$6;
                Composer settingsComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The settings branch only null-checks the incoming mask and passes on a mask
                // built from 9.
                int i = ComposerUtils.updateChangedFlags(9);
                SettingsScreens2.settingsContent(this.f$0, function0, function02, function03, function04, function05, function1, settingsComposer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
