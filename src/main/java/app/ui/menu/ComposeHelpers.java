/*
 * Holds composable helpers that all follow the same steps. Each opens a restart group and builds a
 * changed mask from its parameters. It then runs its body or skips to the group end. Finally it
 * registers a lambda with the original arguments, so the runtime can recompose that call on its
 * own. Inside the body, each helper keeps built objects in remembered slots. It rebuilds them only
 * when its key inputs change or the slot holds r2.k.a. The static cache is the only state the
 * helpers share, and every showSheet call passes that same instance on.
 */
package app.ui.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import composejvm.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.x0;

import j5.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import u1.u1_2;

public abstract class ComposeHelpers {

    /**
     * Every showSheet call passes this one instance to j5.i_2.a, so all sheets share it.
     */
    public static final y_2 cache = new y_2(30);

    public static final void showPopup(e2.g_2 modifier, e2.c_2 alignment, Composer dispatcher, int changed) {
        dispatcher.startRestartGroup(1904307118);
        // The modifier adds 4 if it changed and 2 if not, and the alignment adds 32 or 16. The
        // caller's bits are ORed in as they are.
        int i10 = (dispatcher.changed(modifier) ? 4 : 2) | changed | (dispatcher.changedInstance(alignment) ? 32 : 16);
        // The mask 19 keeps bit 0 and the low bit of each slot, and the body is skipped only when
        // the result is 18. For example, changed 0 with both inputs unchanged gives 2|16 = 18, so
        // skipToGroupEnd runs.
        if (dispatcher.shouldExecute((i10 & 19) != 18, 1 & i10)) {
            Context context;
            // The Context is read from the composition only on API 28 and above, and below that
            // null goes to the popup content. The two replace groups have different keys, which
            // keeps the slot contents of the two branches apart.
            if (Build.VERSION.SDK_INT >= 28) {
                dispatcher.startReplaceGroup(-1009482584);
                context = (Context) dispatcher.consume(AndroidCompositionLocals_androidKt.b);
                dispatcher.endReplaceGroup();
            } else {
                dispatcher.startReplaceGroup(-1009433480);
                dispatcher.endReplaceGroup();
                context = null;
            }
            // The content is rebuilt when the alignment instance, the modifier (slot value 4) or
            // the Context instance changes. Otherwise the remembered instance is reused.
            boolean h10 = dispatcher.changedInstance(alignment) | ((i10 & 14) == 4) | dispatcher.changedInstance(context);
            Object o = dispatcher.rememberedValue();
            if (h10 || o == r2.k.a) {
                a7.f_2 popupContent = new a7.f_2(alignment, context, modifier, 7);
                dispatcher.updateRememberedValue(popupContent);
                o = popupContent;
            }
            p1.g_2.b(null, null, (kotlin.jvm.functions.Function1) o, dispatcher, 0, 3);
        } else {
            dispatcher.skipToGroupEnd();
        }
        // endRestartGroup must run on both branches to balance startRestartGroup. The update block
        // gets the caller's original changed, not i10.
        ScopeUpdateScope scope = dispatcher.endRestartGroup();
        if (scope != null) {
            ComposeLambda block = new ComposeLambda(modifier, alignment, changed);
            scope.updateScope((kotlin.jvm.functions.Function2) block);
        }

    }

    /**
     * Resolves attrRes against the current Context's theme. When it names a resource, draws that
     * resource as a painter with the given tint. The resolved id is remembered per attribute and
     * Context.
     */
    public static final void drawThemedAttr(int attrRes, long tint, Composer _switch, int changed) {
        int i10;
        _switch.startRestartGroup(-1240244237);
        // When the caller's bits in 6 are set, the caller has already reported attrRes's state.
        // Only otherwise is it compared here, giving 4 if changed or 2 if same. The tint does the
        // same with bits 48, giving 32 or 16.
        if ((changed & 6) == 0) {
            i10 = changed | (_switch.changed(attrRes) ? 4 : 2);
        } else {
            i10 = changed;
        }
        if ((changed & 48) == 0) {
            i10 |= _switch.changed(tint) ? 32 : 16;
        }
        // Skipped only when bit 0 is clear and both slots read unchanged, that is 2|16 = 0x12.
        if (_switch.shouldExecute((i10 & 0x13) != 0x12, i10 & 1)) {
            Context context = (Context) _switch.consume(AndroidCompositionLocals_androidKt.b);
            boolean z = ((i10 & 0xE) == 4) | _switch.changed(context);
            Object o = _switch.rememberedValue();
            boolean z2 = z || o == r2.k.a;
            int attrId;
            if (z2) {
                // With a one-element array the attribute sits at index 0. getResourceId gives -1
                // when there is no resource value. The TypedArray is recycled right after that
                // single read.
                TypedArray typed = context.obtainStyledAttributes(new int[] {attrRes});
                attrId = typed.getResourceId(0, -1);
                typed.recycle();
                o = attrId;
                _switch.updateRememberedValue(o);
            }
            // The remembered id is boxed, so it is unboxed on every pass, including the pass that
            // just computed it.
            attrId = ((Number) o).intValue();

            // The attribute does not resolve to a resource: nothing is drawn.
            if (attrId == -1) {
                // The restart group must still be closed before this early return. The lambda here
                // is built with last argument 1 instead of 0.
                ScopeUpdateScope scope = _switch.endRestartGroup();
                if (scope != null) {
                    AttrIconLambda block = new AttrIconLambda(attrRes, changed, tint, 1);
                    scope.updateScope(block);
                }
                return;
            }
            androidx.compose.ui.graphics.painter.Painter painter = cd.a_2.A(attrId, _switch);

            // Only the tint's slot (32 means changed) decides whether the color filter is rebuilt.
            // A new attribute or painter alone keeps the remembered filter.
            boolean z3 = (i10 & 112) == 32;
            Object o2 = _switch.rememberedValue();
            if (z3 || o2 == r2.k.a) {
                // 16L stands for an unspecified tint, which means no color filter.
                p3.m_2 colorFilter = (tint == 16L) ? null :
                        new p3.m_2(tint, 5);
                _switch.updateRememberedValue(colorFilter);
                o2 = colorFilter;
            }

            u1.n_2.a(m3.g_2.f(u1_2.j(i3.n_2.b, p1.e_2.j_3), painter, 0f, (p3.m_2) o2, 22), _switch, 0);
        } else {
            _switch.skipToGroupEnd();
        }
        ScopeUpdateScope scope = _switch.endRestartGroup();
        if (scope != null) {
            AttrIconLambda block = new AttrIconLambda(attrRes, changed, tint, 0);
            scope.updateScope(block);

        }
        return;
    }

    /**
     * Builds a remembered LookupCache and a remembered x0 from the modifier. It passes them to
     * j5.i_2.a together with the static cache and a content lambda over sheetState and modifier.
     */
    public static final void showSheet(e2.g_2 modifier, i2.e_2 sheetState, kotlin.jvm.functions.Function0 onDismiss, Composer sheet, int changed) {
        int i10;
        sheet.startRestartGroup(-2040393164);
        if ((changed & 6) == 0) {
            // Bit 8 in changed selects changedInstance (reference comparison) over changed
            // (equals) for the modifier. Bit 64 does the same for sheetState.
            boolean modifierChanged = (changed & 8) == 0 ? sheet.changed(modifier) : sheet.changedInstance(modifier);
            i10 = changed | (modifierChanged ? 4 : 2);
        } else {
            i10 = changed;
        }
        if ((changed & 48) == 0) {
            boolean stateChanged = (changed & 64) == 0 ? sheet.changed(sheetState) : sheet.changedInstance(sheetState);
            i10 |= stateChanged ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i10 |= sheet.changedInstance(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of all three slots, and 0x92 = 2|16|128 is the
        // all-unchanged case that skips the body.
        if (sheet.shouldExecute((i10 & 0x93) != 0x92, i10 & 1)) {
            int i11 = 0;
            // The lookup is rebuilt when sheetState's slot reads 32. It is also rebuilt when bit
            // 64 is set and a fresh comparison reports a change. onDismiss is not a key.
            boolean z = (i10 & 112) == 32 || (i10 & 64) != 0 && sheet.changed(sheetState);
            Object o = sheet.rememberedValue();
            if (z || o == r2.k.a) {
                // Wrapping the delegate in LookupCache recomputes the position only when the
                // anchor bounds, window size, layout direction or content size differ from the
                // previous call.
                LookupCache delegate = new LookupCache(new lb.c_2(8, new b2.q_2(8, sheetState, onDismiss)));
                sheet.updateRememberedValue(delegate);
                o = delegate;
            }
            LookupCache lookup_cache = (LookupCache) o;

            boolean z2 = (i10 & 14) == 4 || (i10 & 8) != 0 && sheet.changedInstance(modifier);
            Object o2 = sheet.rememberedValue();
            if (z2 || o2 == r2.k.a) {
                x0 navGraph = new x0(13, modifier);
                sheet.updateRememberedValue(navGraph);
                o2 = navGraph;
            }

            androidx.compose.runtime.internal.ComposableLambda slot = c3.m_2.d(1315155414,
                    new ComposeLambda(i11, sheetState, modifier), sheet);
            j5.i_2.a(lookup_cache, (kotlin.jvm.functions.Function0) o2, cache, slot, sheet, 3456, 0);
        } else {
            sheet.skipToGroupEnd();
        }
        ScopeUpdateScope scope = sheet.endRestartGroup();
        if (scope != null) {
            app.lifecycle.CompositeLambda block = new app.lifecycle.CompositeLambda(modifier, sheetState, onDismiss, changed, 4);
            scope.updateScope(block);
        }

        return;
    }

    /**
     * Passes content, i2.g_2.a and the lambda parameter to ij.l_2.c. The body is skipped when
     * neither input changed and bit 0 is clear.
     */
    public static final void showContent(androidx.compose.ui.Modifier content, androidx.compose.runtime.internal.ComposableLambda modifier, Composer view, int changed) {
        int i10;
        view.startRestartGroup(1392105195);
        if ((changed & 6) == 0) {
            i10 = changed | (view.changed(content) ? 4 : 2);
        } else {
            i10 = changed;
        }
        if ((changed & 48) == 0) {
            i10 |= view.changedInstance(modifier) ? 32 : 16;
        }
        if (view.shouldExecute((i10 & 0x13) != 0x12, i10 & 1)) {
            ij.l_2.c(content, i2.g_2.a, modifier, view,
                    0x1B0 | (i10 & 14) | ((i10 << 6) & 0x1C00));
        } else {
            view.skipToGroupEnd();
        }
        ScopeUpdateScope scope = view.endRestartGroup();
        if (scope != null) {
            SlotLambda block = new SlotLambda(content, modifier, changed, 2);
            scope.updateScope(block);
        }

        return;
    }
}
