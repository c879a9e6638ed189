/*
 * A composable lambda with three tags. Tags 0 and 1 both render ChatScreenKt.MediaCard from the
 * view model, a message row, a flag, a string and a callback. Tag 2, set only by the second
 * constructor, renders BoostSection.ChannelList from the view model, the flag, two consumers and a
 * callback. The untyped fields f$1 and f$3 hold a row and a string, or two consumers, depending on
 * the constructor.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBlockContent implements Function2 {
    public final int $t;
    public final MainViewModel f$0;
    public final Object f$1;
    public final boolean f$2;
    public final Object f$3;
    public final Function0 f$4;

    /**
     * The tag comes from i2, and i is not stored. This constructor fills the fields the way the
     * media card branches read them, so invoke works only with a tag of 0 or 1.
     */
    public ActionBlockContent(MainViewModel mainViewModel, Row0 messageRow2, boolean z, String str, Function0 function0, int i, int i2) {
        this.$t = i2;
        this.f$0 = mainViewModel;
        this.f$1 = messageRow2;
        this.f$2 = z;
        this.f$3 = str;
        this.f$4 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                // The untyped fields are cast back to the row and string this constructor stored.
                Row0 messageRow2 = (Row0) this.f$1;
                String str = (String) this.f$3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposerUtils.updateChangedFlags(9);
                ChatScreenKt.MediaCard(this.f$0, messageRow2, this.f$2, str, this.f$4, composer, i);
                break;
            case 1:
                Row0 otherRow = (Row0) this.f$1;
                String otherStr = (String) this.f$3;
                Composer otherComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = ComposerUtils.updateChangedFlags(9);
                ChatScreenKt.MediaCard(this.f$0, otherRow, this.f$2, otherStr, this.f$4, otherComposer, i2);
                break;
            default:
                Function1 function1 = (Function1) this.f$1;
                Function1 secondFunction = (Function1) this.f$3;
                Composer channelComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The channel list gets a mask built from 3129, whereas both media card branches
                // use 9; the caller's mask is only null-checked.
                int i3 = ComposerUtils.updateChangedFlags(3129);
                BoostSection.ChannelList(this.f$0, this.f$2, function1, secondFunction, this.f$4, channelComposer, i3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always sets tag 2 and stores the two consumers in f$1 and f$3, so invoke
     * casts them back to Function1.
     */
    public ActionBlockContent(MainViewModel mainViewModel, boolean z, Function1 function1, Function1 secondFunction, Function0 function0, int i) {
        this.$t = 2;
        this.f$0 = mainViewModel;
        this.f$2 = z;
        this.f$1 = function1;
        this.f$3 = secondFunction;
        this.f$4 = function0;
    }
}
