/*
 * Implements Function2 once, with a kind field that picks one of eight bodies in invoke. Kinds 0,
 * 5 and 6 read the arguments as a Composer and a changed int and build UI themselves, skipping
 * when nothing changed. Kinds 1 to 4 ignore the int and always forward the five stored objects to
 * a screen composable. Any other kind reads the arguments as a View and a MotionEvent and returns
 * lr0.b's result. Some constructors store their parameters out of order, so each case has to read
 * the fields in the slots its constructor wrote.
 */
package app.ui.menu;

import android.view.MotionEvent;
import android.view.View;

import components.Widgets;

import dev.messenger.core.ArticleBlock;
import dev.messenger.core.Media;
import dev.messenger.core.Scenario;
import dev.messenger.core.Step;
import dev.messenger.core.StepButton;

import androidx.compose.ui.layout.MeasurePolicy;
import g4.g0_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import o2.e2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import app.chat.ui.StepContentPartsKt;
import app.chat.ui.BotScreens;
import app.chat.ui.ComposeSectionLambda;
import app.chat.ui.PaletteContent;
import app.chat.ui.FlagToggleRunnable;
import app.chat.ui.MediaPickerKt;
import app.chat.ui.SettingsScreens;

import app.theme.Palette;

import app.media.MainViewModel;

import yads.lr0;
import yads.yt;

/** Two-argument lambdas for several screens; the kind selects which body runs. */
public final class ComposeLambda2 implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the body in invoke. Three constructors fix it to 4, 5 or 6, and the other two take
     * it from a parameter.
     */
    private final int kind;
    /**
     * These five untyped slots mean different things for each kind. invoke casts them back, so a
     * wrong type only fails with ClassCastException at invocation.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;

    /**
     * Always sets kind 4 and ignores its kind argument. onDismiss goes into fifth, which case 4
     * passes as AttachmentRow's first argument.
     */
    public ComposeLambda2(kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 moveResume,
                          kotlin.jvm.functions.Function0 forward, kotlin.jvm.functions.Function0 search, int kind) {
        this.kind = 4;
        this.fifth = onDismiss;
        this.first = onBack;
        this.second = moveResume;
        this.third = forward;
        this.fourth = search;
    }

    public ComposeLambda2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
    }

    /**
     * Takes kind from its last parameter, kind2, and the parameter named kind is not used.
     */
    public ComposeLambda2(Object a, Object b, Object c, Object d, kotlin.Function e, int kind, int kind2) {
        this.kind = kind2;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
    }

    /**
     * Fixes kind 6 and stores onLogout in fourth and confirmClear in fifth, the reverse of their
     * parameter order. fourth stays unset in the kind 5 constructor, and here third holds
     * storyProgressMs.
     */
    public ComposeLambda2(MainViewModel viewModel,
                          MutableState open,
                          MutableState storyProgressMs,
                          kotlin.jvm.functions.Function0 confirmClear,
                          kotlin.jvm.functions.Function0 onLogout) {
        this.kind = 6;
        this.first = viewModel;
        this.second = open;
        this.third = storyProgressMs;
        this.fifth = confirmClear;
        this.fourth = onLogout;
    }

    /**
     * Fixes kind 5, with list stored in third and size in second, unlike their parameter order.
     */
    public ComposeLambda2(CoroutineScope anchor, MainViewModel list, MutableState size,
                          MutableState bounds, Palette enabled) {
        this.kind = 5;
        this.first = anchor;
        this.third = list;
        this.second = size;
        this.fourth = bounds;
        this.fifth = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (this.kind) {
            // Case 0 emits a single layout node. Its modifier is first combined through g0_2.m
            // with a function remembered over the state in second. The node's children are
            // search's content and then delegate.b with onDismiss.
            case 0: {
                MutableState out = (MutableState) this.second;
                androidx.compose.runtime.internal.ComposableLambda search = (androidx.compose.runtime.internal.ComposableLambda) this.third;
                i2.c_2 delegate = (i2.c_2) this.fourth;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.fifth;

                Composer composerImpl = (Composer) composer;
                int i10 = (Integer) value;
                // Skipped only when bit 0 is clear and the single slot reads 2. For example, i10 =
                // 2 gives 2 & 3 = 2, so the group is skipped.
                if (composerImpl.shouldExecute((i10 & 3) != 2, 1 & i10)) {
                    Object o = composerImpl.rememberedValue();
                    // This slot has no key, so the function is created only when it holds r2.k.a.
                    // A different state in second does not rebuild it.
                    if (o == r2.k.a) {
                        o = new b2.t_2(out, 5);
                        composerImpl.updateRememberedValue(o);
                    }
                    androidx.compose.ui.Modifier modifier = g0_2.m((androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function1) o);
                    MeasurePolicy next = u1.n_2.d(i3.b_2.c, true);
                    int i11 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocal = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = i3.a_2.c(modifier, composerImpl);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 node = i4.g_2.b;
                    // startNode must be followed by createNode when inserting or useNode when
                    // reusing. endNode must close it after the children, or the node tree goes out
                    // of balance.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(node);
                    } else {
                        composerImpl.useNode();
                    }
                    r2.f_2.H(next, composerImpl, i4.g_2.f);
                    r2.f_2.H(compositionLocal, composerImpl, i4.g_2.e);
                    r2.f_2.H(i11, composerImpl, i4.g_2.g);
                    r2.f_2.D(composerImpl, i4.g_2.h);
                    r2.f_2.H(materialized, composerImpl, i4.g_2.d);
                    // Children are emitted in order: search's content first, then delegate's, both
                    // inside the node.
                    search.invoke(composerImpl, Integer.valueOf(0));
                    delegate.b(onDismiss, composerImpl, 6);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 1 to 4 ignore value and call their composable on every invocation. Each passes
            // the five fields in slot order, except kind 4, which puts fifth first.
            case 1: {
                MainViewModel viewModel = (MainViewModel) this.first;
                ArticleBlock block = (ArticleBlock) this.second;
                kotlin.jvm.functions.Function1 onMark = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.functions.Function1 move = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function1 onToggleBold = (kotlin.jvm.functions.Function1) this.fifth;
                StepContentPartsKt.ArticleBlockView(viewModel, block, onMark, move, onToggleBold, (Composer) composer, r2.f_2.J(27657));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Scenario scenario = (Scenario) this.first;
                Step step = (Step) this.second;
                StepButton onRemove = (StepButton) this.third;
                kotlin.jvm.functions.Function1 onSave = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 onDelete = (kotlin.jvm.functions.Function0) this.fifth;
                BotScreens.StepButtonEditor(scenario, step, onRemove, onSave, onDelete, (Composer) composer, r2.f_2.J(1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                MainViewModel object = (MainViewModel) this.first;
                Media media = (Media) this.second;
                String text = (String) this.third;
                Float ratio = (Float) this.fourth;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.fifth;
                MediaPickerKt.VideoCard(object, media, text, ratio, function0, (Composer) composer, r2.f_2.J(9));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                kotlin.jvm.functions.Function0 onStartDelivered = (kotlin.jvm.functions.Function0) this.fifth;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.first;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.second;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 marginBottom = (kotlin.jvm.functions.Function0) this.fourth;
                MediaPickerKt.AttachmentRow(onStartDelivered, function0, function02, function03, marginBottom, (Composer) composer, r2.f_2.J(7));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                CoroutineScope composable = (CoroutineScope) this.first;
                MainViewModel function3 = (MainViewModel) this.third;
                MutableState composer0 = (MutableState) this.second;
                MutableState palette = (MutableState) this.fourth;
                Palette themePalette = (Palette) this.fifth;
                Composer composerImpl = (Composer) composer;
                int i10 = (Integer) value;
                if (composerImpl.shouldExecute((i10 & 3) != 2, 1 & i10)) {
                    // The click handler is rebuilt when the scope or view-model instance changes.
                    // The two states and themePalette are not keys, so the remembered handler
                    // keeps the ones it was built with.
                    boolean boolExact = composerImpl.changedInstance(composable) | composerImpl.changedInstance(function3);
                    Object invoke = composerImpl.rememberedValue();
                    if (boolExact || invoke == r2.k.a) {
                        FlagToggleRunnable onClick = new FlagToggleRunnable(composable, composer0, palette, function3);
                        composerImpl.updateRememberedValue(onClick);
                        invoke = onClick;
                    }
                    e2_2.d((kotlin.jvm.functions.Function0) invoke, null, false, null, null, null, c3.m_2.d(-150666662, new PaletteContent(themePalette, 13), composerImpl), composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                MainViewModel viewModel = (MainViewModel) this.first;
                MutableState pin = (MutableState) this.second;
                MutableState oldPin = (MutableState) this.third;
                kotlin.jvm.functions.Function0 register = (kotlin.jvm.functions.Function0) this.fifth;
                kotlin.jvm.functions.Function0 onColorSelected = (kotlin.jvm.functions.Function0) this.fourth;

                Composer composerImpl = (Composer) composer;
                int i10 = (Integer) value;
                // Emits two sections in order. Each is a SectionTitle, then a ContentCard, then a
                // showCaption text. The first card uses ComposeSectionLambda over the view model
                // and both states, and the second uses the two callbacks.
                if (composerImpl.shouldExecute((i10 & 3) != 2, 1 & i10)) {
                    Widgets.SectionTitle("Код-пароль", null, composerImpl, 6, 2);
                    Widgets.ContentCard(null, false, c3.m_2.d(546494543,
                            new ComposeSectionLambda(viewModel, pin, oldPin, 6), composerImpl), composerImpl, 384, 3);

                    SettingsScreens.showCaption("Забыли код — выйдите из аккаунта и войдите заново: переписка загрузится с сервера.", composerImpl, 6);
                    Widgets.SectionTitle("Безопасность", null, composerImpl, 6, 2);
                    // c5.a_2 receives confirmClear and then onLogout, because register reads fifth
                    // and onColorSelected reads fourth.
                    Widgets.ContentCard(null, false, c3.m_2.d(531517702,
                            new c5.a_2(16, register, onColorSelected), composerImpl), composerImpl, 384, 3);

                    SettingsScreens.showCaption("Переписка на телефоне хранится в зашифрованной базе, ключ — в защищённом хранилище Android.", composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 6 reads the invoke arguments differently: composer is the
            // touched View and value is the MotionEvent. lr0.b's result is returned as is, not
            // Unit.
            default: {
                lr0 host = (lr0) this.first;
                yt item = (yt) this.second;
                View view = (View) this.third;
                List list = (List) this.fourth;
                List list2 = (List) this.fifth;
                View touchedView = (View) composer;
                MotionEvent event = (MotionEvent) value;

                return lr0.b(host, item, view, list, list2, touchedView, event);
            }
        }
    }
}
