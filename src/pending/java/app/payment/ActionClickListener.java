/*
 * Dispatches clicks for many unrelated views through one listener class. The int type fixed at
 * construction decides how the untyped target is cast and used. Low types close or continue
 * payment screens, type 3 toggles a switch, and types 4 to 8 read and set fields of control
 * objects directly. Higher types forward the click and its view to helper methods of the target's
 * class. A wrong pairing of type and target fails with ClassCastException when the click happens,
 * not at construction.
 */
package app.payment;

import android.view.View;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import action.Action;
import callback.ActionCallback;

import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView;

import yab.messenger.app.R;

import yads.do2;
import yads.dp4;
import yads.dz3;
import yads.pz4;
import yads.tm2;
import yads.yv1;
import yads.zg0;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener(int i10, Object obj) {
        this.type = i10;
        this.target = obj;
    }

    public final void onClick(View view) {
        int i10 = this.type;
        Object obj = this.target;
        switch (i10) {
            case 0:
                // Runs the callback configured in the bank apps view model if one is set; with no
                // callback, the click does nothing.
                ActionCallback callback = ((BankAppsViewModel) ((CheckoutFragmentHolder) obj).viewModel.getValue()).jalleRixConfig.callbackProvider.get();
                if (callback != null) {
                    callback.run();
                    return;
                }
                return;
            case 1:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 2:
                // Uses the navigator's close action, which may be null, in which case nothing
                // happens.
                Action action = ((PaySuccessViewModel) ((PaySuccessReceiptFragment) obj).viewModel.getValue()).flowHandler.navigator.closeAction;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
            case 3:
                SdkPaySwitchView sdkPaySwitchView = (SdkPaySwitchView) obj;
                int switchConstant = SdkPaySwitchView.C;
                // A disabled switch ignores clicks. An enabled one passes the negation of its
                // current c flag to listener d rather than flipping c itself, so the listener
                // decides the new value.
                if (sdkPaySwitchView.isEnabled()) {
                    kotlin.jvm.functions.Function1 function1 = sdkPaySwitchView.d;
                    if (function1 != null) {
                        function1.invoke(!sdkPaySwitchView.c);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                k9.t_2 playerControlView = (k9.t_2) obj;
                // Toggles the state by passing the negation of s0 to o.
                playerControlView.o(!playerControlView.s0);
                return;
            case 5:
                k9.t_2 playerControlView2 = ((k9.h_2) obj).v;
                f7.m0_2 player = playerControlView2.r0;
                // Proceeds only when r0 is set and z(29) is true. The parameters from h0 are then
                // copied into a builder, changed, and applied through u0.
                if (player != null && ((a1.h0_2) player).z(29)) {
                    f7.v0_2 parameters = ((m7.c0_2) playerControlView2.r0).h0();
                    f7.m0_2 player2 = playerControlView2.r0;
                    v7.h_2 builder = new v7.h_2((v7.i_2) parameters);
                    builder.b(1);
                    builder.i(1, false);
                    f7.v0_2 newParameters = builder.a();
                    ((m7.c0_2) player2).u0(newParameters);
                    k9.o_2 settingsAdapter = playerControlView2.n;
                    // After the new parameters are applied, slot 1 of the adapter's t array shows
                    // the localized exo_track_selection_auto text, and then popup s is dismissed.
                    settingsAdapter.t[1] = playerControlView2.getResources().getString(R.string.exo_track_selection_auto);
                    playerControlView2.s.dismiss();
                    return;
                }
                return;
            case 6:
                k9.n_2 trackViewHolder = (k9.n_2) obj;
                k9.t_2 playerControlView3 = trackViewHolder.o;
                int bindingAdapterPosition = trackViewHolder.getBindingAdapterPosition();
                View anchorView = playerControlView3.H;
                // Adapter position 0 opens the o adapter and position 1 opens the q adapter, both
                // anchored at H. Any other position, including NO_POSITION for an unbound holder,
                // only dismisses s.
                if (bindingAdapterPosition == 0) {
                    k9.l_2 speedAdapter = playerControlView3.o;
                    playerControlView3.e(speedAdapter, anchorView);
                    return;
                } else if (bindingAdapterPosition == 1) {
                    k9.h_2 trackAdapter = playerControlView3.q;
                    playerControlView3.e(trackAdapter, anchorView);
                    return;
                } else {
                    playerControlView3.s.dismiss();
                    return;
                }
            case 7:
                k9.t_2 playerControlView5 = ((k9.h_2) obj).v;
                f7.m0_2 player3 = playerControlView5.r0;
                if (player3 != null && ((a1.h0_2) player3).z(29)) {
                    f7.v0_2 parameters2 = ((m7.c0_2) playerControlView5.r0).h0();
                    f7.m0_2 player4 = playerControlView5.r0;
                    v7.h_2 builder2 = new v7.h_2((v7.i_2) parameters2);
                    // Uses the same guard as type 5, but the builder calls b(3), d, f and h before
                    // the parameters are applied, and no adapter text changes.
                    builder2.b(3);
                    builder2.d();
                    builder2.f();
                    builder2.h();
                    f7.v0_2 newParameters2 = builder2.a();
                    ((m7.c0_2) player4).u0(newParameters2);
                    playerControlView5.s.dismiss();
                    return;
                }
                return;
            case 8:
                k9.y_2 overflowAnimator = (k9.y_2) obj;
                // g runs first on every click. The view id then starts animator q for the show
                // button or r for the hide button, and any other id stops there.
                overflowAnimator.g();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowAnimator.q.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowAnimator.r.start();
                    return;
                } else {
                    return;
                }
            case 9:
                // Types 9 to 16 and the default pass obj and the clicked view on to a helper of
                // the target's class; the default case casts obj to a Function1.
                IntegrationInspectorActivity.j((IntegrationInspectorActivity) obj, view);
                return;
            case 10:
                do2.a((do2) obj, view);
                return;
            case 11:
                dp4.a((dp4) obj, view);
                return;
            case 12:
                ((dz3) obj).a(view);
                return;
            case 13:
                pz4.a((pz4) obj, view);
                return;
            case 14:
                yads.ra_2.a((yads.ra_2) obj, view);
                return;
            case 15:
                tm2.a((tm2) obj, view);
                return;
            case 16:
                yv1.a((yv1) obj, view);
                return;
            default:
                zg0.a((kotlin.jvm.functions.Function1) obj, view);
                return;
        }
    }
}
