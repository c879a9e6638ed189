/*
 * Replays one composable call as a Function2 that receives a Composer and a boxed Integer, with
 * kind choosing which call runs. Up to three captured values sit in first, second and third as
 * plain Objects. Each branch of invoke casts those values to the types its callee takes, so the
 * slots a constructor fills must match what the branch for that kind reads. Each branch then
 * derives its changed-flags argument from flags through ComposerUtils.updateChangedFlags, calls
 * the target with the Composer, and returns Unit. The general constructor takes kind as its last
 * argument, while the four typed constructors fix kind to 9, 10, 7 or 15.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.ui.LayoutHelper;

import app.dispatch.ComposableSlot;

import dev.messenger.core.FeedItem;
import dev.messenger.core.Scenario;

import e2.g_2;

import em.LifecycleEffects;

import f3.ContentHolder;

import app.ui.menu.ComposeHelpers;

import kotlin.Unit;

import i2.e_2;

import i3.Modifier1;
import androidx.compose.ui.Modifier;

import ij.ListDecorator;

import app.chat3.ChatRow;

import app.ui4.SessionController;

import p1.ChipDecorator;
import p1.ChipState;

import p2.PanelHelper;

import app.media.MainViewModel;

import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import androidx.compose.runtime.MutableState;
import r2.StateBinder;

import app.chat.ui.BoostSection;
import app.chat.ui.BotScreens;
import app.chat.ui.MediaPickerKt;
import app.chat.ui.MonetizationScreensKt;
import app.chat.ui.SettingsScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y1.PanelController;
import y1.PanelHost;
import y1.PanelRef;

public final class CompositeLambda implements Function2 {
    /**
     * The captured arguments, whose meaning depends on kind. A value of the wrong type for its
     * branch fails with ClassCastException only when invoke runs, not when it is stored.
     */
    public final Object first;
    /**
     * The caller's flags word. Most branches OR in 1 before passing it to updateChangedFlags, but
     * kinds 7 and 15 forward it unchanged as a separate argument.
     */
    public final int flags;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch of invoke. Values 0 to 15 each have their own case, and any other value,
     * including a negative one, runs the default branch.
     */
    public final int kind;

    /**
     * General constructor, with flags just before kind at the end. For example, CompositeLambda(a,
     * b, c, 0, 4) stores flags 0 and runs the showSheet branch.
     */
    public CompositeLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                LifecycleOwnerImpl lifecycleOwnerImpl = (LifecycleOwnerImpl) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With flags 6, the callee receives updateChangedFlags(7), since 6 | 1 is 7.
                LifecycleEffects.collectAs(lifecycleOwner, lifecycleOwnerImpl, function1, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                LayoutHelper layoutHelper = (LayoutHelper) this.first;
                Object[] objArr = (Object[]) this.second;
                Function1 function12 = (Function1) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                layoutHelper.layout(objArr, function12, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ComposableSlot composableSlot = (ComposableSlot) this.first;
                Object obj3 = this.second;
                Object obj4 = this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here 1 is ORed after updateChangedFlags rather than before it: flags 6 gives
                // updateChangedFlags(6) | 1.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags) | 1;
                composableSlot.renderWith(obj3, obj4, composer3, updateChangedFlags);
                break;
            case 3:
                ContentHolder contentHolder = (ContentHolder) this.first;
                // Kind 3 reads its slot from third and its bound value from second, so bind
                // receives second first and third after it.
                ComposableSlot composableSlot2 = (ComposableSlot) this.third;
                Object obj5 = this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                contentHolder.bind(obj5, composableSlot2, composer4, updateChangedFlags2);
                break;
            case 4:
                g_2 listRenderer = (g_2) this.first;
                e_2 itemState = (e_2) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.showSheet(listRenderer, itemState, function0, composer5, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                Modifier modifier2 = (Modifier) this.first;
                Object obj6 = this.second;
                Object obj7 = this.third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListDecorator.decorate(modifier2, (StateBinder) obj6, (ComposableSlot) obj7, composer6, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                ChatRow chatRow = (ChatRow) this.first;
                Modifier1 modifier1 = (Modifier1) this.second;
                Object obj8 = this.third;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                LifecycleEffects.collectState(chatRow, modifier1, (ComposableSlot) obj8, composer7, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 7:
                Modifier modifier22 = (Modifier) this.first;
                ChipState chipState = (ChipState) this.second;
                Function1 function13 = (Function1) this.third;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 7 computes changed flags from the constant 1 alone and passes the stored
                // flags unchanged as the final argument.
                ChipDecorator.render(modifier22, chipState, function13, composer8, ComposerUtils.updateChangedFlags(1), this.flags);
                break;
            case 8:
                ChipState chipState2 = (ChipState) this.first;
                Modifier modifier23 = (Modifier) this.second;
                ComposableSlot composableSlot3 = (ComposableSlot) this.third;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChipDecorator.decorate(chipState2, modifier23, composableSlot3, composer9, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 9:
                SessionController sessionController = (SessionController) this.first;
                MutableState mutableState = (MutableState) this.second;
                ComposableSlot composableSlot4 = (ComposableSlot) this.third;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                PanelHelper.showAnimated(sessionController, mutableState, composableSlot4, composer10, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 10:
                Scenario scenario = (Scenario) this.first;
                // Kind 10 keeps its Function1 in third and its Function0 in second, matching what
                // its constructor fills; showScenarioSheet takes the Function1 before the
                // Function0.
                Function1 function14 = (Function1) this.third;
                Function0 function02 = (Function0) this.second;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                BotScreens.showScenarioSheet(scenario, function14, function02, composer11, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 11:
                MainViewModel mainViewModel = (MainViewModel) this.first;
                Function0 function03 = (Function0) this.second;
                Function1 function15 = (Function1) this.third;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaPickerKt.MediaSearchSheet(mainViewModel, function03, function15, composer12, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 12:
                MainViewModel mainViewModel2 = (MainViewModel) this.first;
                FeedItem feedItem = (FeedItem) this.second;
                Function0 function04 = (Function0) this.third;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                BoostSection.renderFeedItem(mainViewModel2, feedItem, function04, composer13, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 13:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Modifier modifier24 = (Modifier) this.third;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                MonetizationScreensKt.StatCard(str, str2, modifier24, composer14, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 14:
                String str3 = (String) this.first;
                Function0 function05 = (Function0) this.second;
                ComposableSlot composableSlot5 = (ComposableSlot) this.third;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsScreens.settingsScaffold(str3, function05, composableSlot5, composer15, ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 15:
                PanelRef panelRef = (PanelRef) this.first;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in kind 7, the changed flags come from 1 alone, and the stored flags go to
                // PanelHost.host as their own argument between second and third.
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(1);
                PanelHost.host(panelRef, this.second, this.flags, this.third, composer16, updateChangedFlags3);
                break;
            default:
                // Reached for any kind not matched above. It casts first to PanelController, so a
                // mismatched object there throws ClassCastException.
                PanelController panelController = (PanelController) this.first;
                ComposableSlot composableSlot6 = (ComposableSlot) this.third;
                Object obj9 = this.second;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                panelController.show(obj9, composableSlot6, composer17, updateChangedFlags4);
                break;
        }
        // Every branch breaks to here, and any result from a callee is dropped.
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 constructor, storing the controller, state and slot in the same order the kind 9
     * branch reads them.
     */
    public CompositeLambda(SessionController sessionController, MutableState mutableState, ComposableSlot composableSlot, int i) {
        this.kind = 9;
        this.first = sessionController;
        this.second = mutableState;
        this.third = composableSlot;
        this.flags = i;
    }

    /**
     * Kind 10 constructor. The Function1 goes into third and the Function0 into second, the
     * reverse of parameter order but exactly what the kind 10 branch reads.
     */
    public CompositeLambda(Scenario scenario, Function1 function1, Function0 function0, int i) {
        this.kind = 10;
        this.first = scenario;
        this.third = function1;
        this.second = function0;
        this.flags = i;
    }

    /**
     * Kind 7 constructor; its last int becomes flags.
     */
    public CompositeLambda(Modifier modifier2, ChipState chipState, Function1 function1, int i, int i2) {
        this.kind = 7;
        this.first = modifier2;
        this.second = chipState;
        this.third = function1;
        this.flags = i2;
    }

    /**
     * Kind 15 constructor, which has no kind parameter and takes flags as the middle int. Second
     * and third stay untyped because the kind 15 branch passes them to PanelHost.host without
     * casting.
     */
    public CompositeLambda(PanelRef panelRef, Object obj, int i, Object obj2, int i2) {
        this.kind = 15;
        this.first = panelRef;
        this.second = obj;
        this.flags = i;
        this.third = obj2;
    }
}
