/*
 * Compose callback with two shapes chosen by constructor: kind 0 re-calls
 * BotScreens.showStepPicker with a scenario and avatar string, kind 1 re-calls
 * SettingsScreens.pinPad with two extra callbacks. The scenario and avatar fields are untyped so
 * both shapes can share them, and invoke casts them back according to kind.
 */
package app.chat.ui;

import dev.messenger.core.Scenario;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScenarioDialogContent implements Function2 {
    public final int kind;
    public final String name;
    public final String title;
    public final String description;
    /**
     * Holds the Scenario for kind 0 but a Function0 for kind 1; casting it without regard to kind
     * throws ClassCastException.
     */
    public final Object scenario;
    /**
     * A String avatar for kind 0, a Function2 content callback for kind 1.
     */
    public final Object avatar;
    public final Function1 onDone;
    /**
     * The two flag fields swap roles by kind: for kind 0 flags becomes the changed value and
     * flags2 passes through as is, while for kind 1 flags2 becomes the changed value and flags
     * goes to pinPad as an ordinary argument.
     */
    public final int flags;
    public final int flags2;

    public ScenarioDialogContent(Scenario scenario, String name, String title, String description,
                          String avatar, Function1 onDone, int flags, int flags2) {
        this.kind = 0;
        this.scenario = scenario;
        this.name = name;
        this.title = title;
        this.description = description;
        this.avatar = avatar;
        this.onDone = onDone;
        this.flags = flags;
        this.flags2 = flags2;
    }

    public ScenarioDialogContent(String str, String str2, String str3, int i, Function1 function1, Function0 function0, Function2 function2, int i2) {
        this.kind = 1;
        this.name = str;
        this.title = str2;
        this.description = str3;
        this.flags = i;
        this.onDone = function1;
        this.scenario = function0;
        this.avatar = function2;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Scenario scenario = (Scenario) this.scenario;
                String avatar = (String) this.avatar;
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                int n = ComposerUtils.updateChangedFlags(this.flags | 1);
                BotScreens.showStepPicker(scenario, name, title, description, avatar, onDone, composer2, n, this.flags2);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) scenario;
                Function2 content = (Function2) avatar;
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.flags2 | 1);
                SettingsScreens.pinPad(name, title, description, this.flags, onDone, function0, content, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
