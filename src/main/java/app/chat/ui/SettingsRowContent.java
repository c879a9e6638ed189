/*
 * A composable lambda that repeats a call to AuthScreenKt.LoginOptions with the ten captured
 * flags, string and callbacks, in the order the constructor received them. Each invoke passes the
 * composer it is given and a mask built from the constant 1. The caller's own mask is only
 * null-checked.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;

public final class SettingsRowContent implements Function2 {
    public final boolean f$0;
    public final String f$1;
    public final boolean f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final boolean f$5;
    public final boolean f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final boolean f$9;

    /**
     * The constructor parameters map one to one, in order, onto the fields f$0 to f$9.
     */
    public SettingsRowContent(boolean z, String str, boolean z2, Function0 function0, Function0 function02, boolean z3, boolean z4, Function0 function03, Function0 function04, boolean z5, int i) {
        this.f$0 = z;
        this.f$1 = str;
        this.f$2 = z2;
        this.f$3 = function0;
        this.f$4 = function02;
        this.f$5 = z3;
        this.f$6 = z4;
        this.f$7 = function03;
        this.f$8 = function04;
        this.f$9 = z5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = ComposerUtils.updateChangedFlags(1);
        AuthScreenKt.LoginOptions(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, i);
        return Unit.INSTANCE;
    }
}
