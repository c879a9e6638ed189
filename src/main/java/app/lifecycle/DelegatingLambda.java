/*
 * Replays one composable call as a Function2 over a Composer and a boxed Integer, like
 * CompositeLambda but with four captured slots. Kind chooses the branch, which casts first through
 * fourth to its callee's parameter types, derives changed flags from flags through
 * ComposerUtils.updateChangedFlags, makes the call and returns Unit. The general constructor takes
 * kind last, and two typed constructors fix kind to 3 and 5. Kinds 0 to 6 have their own branch,
 * and every other kind reaches the ShortcutTile branch.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.dispatch.ComposableSlot;

import dev.messenger.core.Chat;

import em.LifecycleEffects;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import j5.PopupLayout;
import j5.PopupPositionProvider;

import java.util.List;

import app.ui4.AnimationDefaults;
import app.ui4.SessionController;

import p2.PanelHelper;

import app.media.MainViewModel;

import androidx.compose.runtime.Composer;
import r2.ComposerUtils;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.chat.ui.BoostSection;
import app.chat.ui.BotScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.level.ComponentsKt;

public final class DelegatingLambda implements Function2 {
    public final Object first;
    public final int flags;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * General constructor, where the last int is kind and the one before it is flags. For example,
     * (a, b, c, d, 0, 4) builds the showSectionWithItems branch with flags 0.
     */
    public DelegatingLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    /**
     * Kind 3 constructor, storing arguments in parameter order so PanelHelper.show receives them
     * in that same order.
     */
    public DelegatingLambda(PopupPositionProvider popupPositionProvider, ComposableSlot composableSlot, SessionController sessionController, ComposableSlot composableSlot2, int i) {
        this.kind = 3;
        this.first = popupPositionProvider;
        this.second = composableSlot;
        this.third = sessionController;
        this.fourth = composableSlot2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.third;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 leaves second uncast and passes it between the Boolean and the
                // LifecycleOwner, so that slot can hold any value collectWith accepts.
                LifecycleEffects.collectWith(bool, this.second, lifecycleOwner, function1, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ComposableSlot composableSlot = (ComposableSlot) this.first;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here 1 is ORed after updateChangedFlags: flags 4 gives updateChangedFlags(4) |
                // 1.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags) | 1;
                composableSlot.renderWithThree(this.second, this.third, this.fourth, composer2, updateChangedFlags);
                break;
            case 2:
                Function0 function0 = (Function0) this.first;
                Modifier modifier2 = (Modifier) this.second;
                PopupLayout popupLayout = (PopupLayout) this.third;
                ComposableSlot composableSlot2 = (ComposableSlot) this.fourth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                AnimationDefaults.PanelLayout(function0, modifier2, popupLayout, composableSlot2, composer3, updateChangedFlags2);
                break;
            case 3:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                ComposableSlot composableSlot3 = (ComposableSlot) this.second;
                SessionController sessionController = (SessionController) this.third;
                ComposableSlot composableSlot4 = (ComposableSlot) this.fourth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                PanelHelper.show(popupPositionProvider, composableSlot3, sessionController, composableSlot4, composer4, updateChangedFlags3);
                break;
            case 4:
                String str = (String) this.first;
                List list = (List) this.second;
                String str2 = (String) this.third;
                Function1 function12 = (Function1) this.fourth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                BotScreens.showSectionWithItems(str, list, str2, function12, composer5, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                MainViewModel mainViewModel = (MainViewModel) this.first;
                Function0 function02 = (Function0) this.second;
                // Kind 5 reads fourth before third. Its constructor puts the function1 argument
                // into fourth and function12 into third, so showBotList receives the two Function1
                // values in constructor parameter order.
                Function1 function13 = (Function1) this.fourth;
                Function1 function14 = (Function1) this.third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                BotScreens.showBotList(mainViewModel, function02, function13, function14, composer6, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                MainViewModel mainViewModel2 = (MainViewModel) this.first;
                Chat chat = (Chat) this.second;
                Function0 function03 = (Function0) this.third;
                Function1 function15 = (Function1) this.fourth;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                BoostSection.ChannelSheet(mainViewModel2, chat, function03, function15, composer7, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            default:
                // Default branch for any kind not matched above, including negative or
                // out-of-range values.
                ImageVector imageResource = (ImageVector) this.first;
                String str3 = (String) this.second;
                Function0 function04 = (Function0) this.third;
                Modifier modifier22 = (Modifier) this.fourth;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComponentsKt.ShortcutTile(imageResource, str3, function04, modifier22, composer8, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5 constructor, with flags as the last parameter.
     */
    public DelegatingLambda(MainViewModel mainViewModel, Function0 function0, Function1 function1, Function1 function12, int i) {
        this.kind = 5;
        this.first = mainViewModel;
        this.second = function0;
        this.fourth = function1;
        this.third = function12;
        this.flags = i;
    }
}
