/*
 * A factory lambda whose tag $t selects which initial value invoke builds. Most tags return a
 * fresh mutableStateOf holder, seeded with null, false, an empty string, CodeMethod.CALL,
 * AuthStep.WELCOME or an empty text field value. Other tags build int states, a TimeSink or a
 * nested provider, and tags 12, 15 and 24 read a static value and return Unit. Each call builds a
 * new object, so every caller gets its own independent state.
 */
package app.chat.ui;

import java.util.List;

import app.model.CodeMethod;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import runtime.ComposerUtils;
import compose.IntState;
import compose.TimeSink;
import kotlin.jvm.functions.Function0;
import composejvm.ComposeJvm;

public final class DefaultValueProvider implements Function0 {
    /**
     * Tags 0 through 28 have their own cases; any other value falls to the default, a false
     * boolean state.
     */
    public final int $t;

    public DefaultValueProvider(int i) {
        this.$t = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return ComposerUtils.mutableStateOf(null);
            case 1:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 2:
                return ComposerUtils.mutableStateOf("");
            case 3:
                return ComposerUtils.mutableStateOf("");
            case 4:
                return ComposerUtils.mutableStateOf("");
            case 5:
                return ComposerUtils.mutableStateOf("");
            case 6:
                // Int states are seeded per tag: tag 6 starts at 4, tag 13 at 1 and tag 23 at 0.
                return new IntState(4);
            case 7:
                return ComposerUtils.mutableStateOf(CodeMethod.CALL);
            case 8:
                return ComposerUtils.mutableStateOf("");
            case 9:
                return ComposerUtils.mutableStateOf("");
            case 10:
                return ComposerUtils.mutableStateOf("");
            case 11:
                return ComposerUtils.mutableStateOf(AuthStep.WELCOME);
            case 12:
                int flags = AuthScreenKtKt.NoFlags;
                return Unit.INSTANCE;
            case 13:
                return new IntState(1);
            case 14:
                // Tag 14 returns another provider fixed to tag 15, so invoking that result yields
                // Unit.
                return new DefaultValueProvider(15);
            case 15:
                CompositionLocal guard = MediaPickerKt.getLocalOnClickGuard();
                return Unit.INSTANCE;
            case 16:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 17:
                return ComposerUtils.mutableStateOf(null);
            case 18:
                return ComposerUtils.mutableStateOf(null);
            case 19:
                return ComposerUtils.mutableStateOf("");
            case 20:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 21:
                // Unlike the plain string tags, tag 21 wraps a text field value built from an
                // empty string.
                return ComposerUtils.mutableStateOf(ComposeJvm.textFieldValue(""));
            case 22:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 23:
                return new IntState(0);
            case 24:
                List list = ChatScreenKt.getEmojis();
                return Unit.INSTANCE;
            case 25:
                // Tag 25 builds a TimeSink constructed with the value 60L.
                return new TimeSink(60L);
            case 26:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 27:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 28:
                return ComposerUtils.mutableStateOf("");
            default:
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
        }
    }
}
