/*
 * A composable lambda with two shapes, set by the constructor that built it. Tag 0 shows a labeled
 * field from three strings, a callback and an int. Tag 1 shows a tab bar from two lists, a
 * selected int, a callback and a modifier. The untyped Object fields hold whichever argument types
 * the chosen constructor stored, and invoke casts them back to match.
 */
package app.chat.ui;

import java.util.List;

import app.level.ComponentsKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsContent implements Function2 {
    public final int $t;
    /**
     * For tag 0, f$0, f$2 and f$3 are Strings; for tag 1 they are a List, a Modifier and a List.
     */
    public final Object f$0;
    public final Function1 f$1;
    public final Object f$2;
    public final Object f$3;
    public final int f$4;
    public final int f$5;
    public final int f$6;

    public ParamsContent(String str, Function1 function1, String str2, String str3, int i, int i2, int i3) {
        this.$t = 0;
        this.f$0 = str;
        this.f$1 = function1;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = i;
        this.f$5 = i2;
        this.f$6 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$t;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                String str = (String) this.f$0;
                String str2 = (String) this.f$2;
                String str3 = (String) this.f$3;
                // The stored mask has bit 0 set before it goes through updateChangedFlags (for
                // example 4 becomes 5); f$6 is passed through unchanged as the last argument.
                int i2 = ComposerUtils.updateChangedFlags(this.f$5 | 1);
                BotScreens.showLabeledField(str, this.f$1, str2, str3, this.f$4, composer, i2, this.f$6);
                break;
            default:
                List list = (List) this.f$0;
                Modifier modifier2 = (Modifier) this.f$2;
                List list2 = (List) this.f$3;
                int i3 = ComposerUtils.updateChangedFlags(this.f$5 | 1);
                ComponentsKt.TabBar(list, this.f$4, this.f$1, modifier2, list2, composer, i3, this.f$6);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * In this constructor, i is the TabBar's second argument and is stored in f$4, while i2 and i3
     * become the two trailing masks.
     */
    public ParamsContent(List list, int i, Function1 function1, Modifier modifier2, List list2, int i2, int i3) {
        this.$t = 1;
        this.f$0 = list;
        this.f$4 = i;
        this.f$1 = function1;
        this.f$2 = modifier2;
        this.f$3 = list2;
        this.f$5 = i2;
        this.f$6 = i3;
    }
}
