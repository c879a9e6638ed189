/*
 * Composable lambda with three shapes chosen by constructor. Kinds 0 and 1 draw a link-text button
 * whose click runs a remembered BotActionHandler built from a coroutine scope, view model, bot,
 * context, callback and state. Kind 2 redraws a step editor for a Scenario and Step with four
 * callbacks. The six fields are untyped and reused per kind, and invoke casts them back, so each
 * field must hold the type its kind expects.
 */
package app.chat.ui;

import android.content.Context;

import app.level.ComponentCalls;
import app.media.MainViewModel;
import dev.messenger.core.BotInfo;
import dev.messenger.core.Scenario;
import dev.messenger.core.Step;
import f3.BotActionHandler;
import kotlin.Function;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import r2.ComposerKt;
import r2.ComposerUtils;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScenarioStepAction implements Function2 {
    public final Object scenario;
    public final Object step;
    public final Function callback;
    public final Object botInfo;
    public final Object context;
    public final Object state;
    public final int kind;
    /**
     * Kind 0 takes a Function1 callback, keeps the scope in scenario and the view model in step,
     * and later builds its handler with kind 2.
     */
    public ScenarioStepAction(CoroutineScope scope, MainViewModel vm, BotInfo bot, Function1 cb, Context ctx, MutableState state) {
        this.kind = 0;
        this.scenario = scope;
        this.step = vm;
        this.botInfo = bot;
        this.callback = cb;
        this.context = ctx;
        this.state = state;
    }
    /**
     * Kind 1 takes the context before a Function0 callback and later builds its handler with kind
     * 3. The fields are otherwise filled as in kind 0.
     */
    public ScenarioStepAction(CoroutineScope scope, MainViewModel vm, BotInfo bot, Context ctx, Function0 cb, MutableState state) {
        this.kind = 1;
        this.scenario = scope;
        this.step = vm;
        this.botInfo = bot;
        this.context = ctx;
        this.callback = cb;
        this.state = state;
    }
    /**
     * Kind 2 stores three Function0 values in the botInfo, context and state fields. The int flag
     * argument is not kept.
     */
    public ScenarioStepAction(Scenario scenario, Step step, Function1 cb, Function0 botInfo, Function0 ctx, Function0 state, int flag) {
        this.kind = 2;
        this.scenario = scenario;
        this.step = step;
        this.callback = cb;
        this.botInfo = botInfo;
        this.context = ctx;
        this.state = state;
    }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.scenario;
                MainViewModel vm = (MainViewModel) this.step;
                BotInfo bot = (BotInfo) this.botInfo;
                Function1 cb = (Function1) this.callback;
                Context ctx = (Context) this.context;
                MutableState state = (MutableState) this.state;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Every input except state is compared, using changedInstance for the
                    // callback. The | operator keeps all comparisons running so each records its
                    // slot. A new handler is made only when an input changed or nothing was
                    // remembered, so clicks reuse one instance across recompositions.
                    boolean changed2 = composer.changed(scope) | composer.changed(vm) | composer.changed(bot) | composer.changedInstance(cb) | composer.changed(ctx);
                    Object rem = composer.rememberedValue();
                    if (changed2 || rem == ComposerKt.Empty) {
                        // The handler receives state second, right after the scope, and the
                        // callback before the context.
                        BotActionHandler handler = new BotActionHandler(scope, state, vm, bot, cb, ctx, 2);
                        composer.updateRememberedValue(handler);
                        rem = handler;
                    }
                    ComponentCalls.LinkText("Выпустить", (Function0) rem, null, false, false, composer, 6, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.scenario;
                MainViewModel vm = (MainViewModel) this.step;
                BotInfo bot = (BotInfo) this.botInfo;
                Context ctx = (Context) this.context;
                Function0 cb = (Function0) this.callback;
                MutableState state = (MutableState) this.state;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same remember pattern as kind 0, but the context is compared before the
                    // callback, matching the order this kind's handler takes them.
                    boolean changed2 = composer.changed(scope) | composer.changed(vm) | composer.changed(bot) | composer.changed(ctx) | composer.changedInstance(cb);
                    Object rem = composer.rememberedValue();
                    if (changed2 || rem == ComposerKt.Empty) {
                        // Handler kind 3 with context before callback, the reverse of kind 0's
                        // construction.
                        BotActionHandler handler = new BotActionHandler(scope, state, vm, bot, ctx, cb, 3);
                        composer.updateRememberedValue(handler);
                        rem = handler;
                    }
                    // This button passes true as its fifth argument and uses the masks 24582 and
                    // 12, where kind 0 passes false, 6 and 28.
                    ComponentCalls.LinkText("Удалить", (Function0) rem, null, false, true, composer, 24582, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Scenario scenario = (Scenario) this.scenario;
                Step step = (Step) this.step;
                Function1 cb = (Function1) this.callback;
                Function0 botInfo = (Function0) this.botInfo;
                Function0 ctx = (Function0) this.context;
                Function0 state = (Function0) this.state;
                // A fixed 3073 goes through updateChangedFlags, since this kind keeps no flags of
                // its own. All six fields are passed to the editor in stored order.
                int mask = ComposerUtils.updateChangedFlags(3073);
                BotScreens.showStepEditor(scenario, step, cb, botInfo, ctx, state, composer, mask);
            }
        }
        return Unit.INSTANCE;
    }
}
