/*
 * One OnClickListener class serves many list rows, and the variant number chosen at construction
 * decides where each click goes. For variants 0 to 14 the target is a view holder, and its
 * onItemClick callback receives the bound argument. For 15, 16, 17 and every other value, a static
 * helper receives the target, the argument and the clicked view. Both objects are stored as Object
 * and cast only when a click happens, so a mismatched pair fails with ClassCastException on the
 * first click, not when the listener is built.
 */
package app.payment;

import android.view.View;
import android.widget.CheckBox;

import yads.ah0;
import yads.dh0;
import yads.du3;
import yads.lr0;
import yads.sz1;
import yads.yt;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the switch branch. Values above 17, and negative values, fall through to the default
     * branch instead of raising an error.
     */
    public final int variant;
    /**
     * Receiver of the click: a view holder for variants 0 to 14, and the first helper parameter
     * for all others.
     */
    public final Object target;
    /**
     * Payload passed on: the bound item for view-holder variants, and the second helper parameter
     * for all others.
     */
    public final Object argument;

    public ClickDispatcher2(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Reads argument once, then casts target and argument as the chosen variant requires. Each
     * branch returns right after its single call, so no branch falls into another.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.argument;
        switch (this.variant) {
            // Several branches share a payload type. Variants 0 and 3 pass the idle state to two
            // different phone view holders, 5 and 7 share SavedCard2, 6 and 8 share NewCardMethod,
            // 9 and 10 the error state, 11 and 12 SbpBinding, and 13 and 14 the done state.
            case 0:
                MobilePhoneViewHolder mobilePhoneViewHolder = (MobilePhoneViewHolder) this.target;
                JalleRixStateIdle mobilePhoneState = (JalleRixStateIdle) obj;
                mobilePhoneViewHolder.onItemClick.invoke(mobilePhoneState);
                return;
            case 1:
                BankAppViewHolder bankAppViewHolder = (BankAppViewHolder) this.target;
                BankApp bindingItem = (BankApp) obj;
                bankAppViewHolder.onItemClick.invoke(bindingItem);
                return;
            case 2:
                PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) this.target;
                JalleRixStateEmpty newCardModel = (JalleRixStateEmpty) obj;
                paymentMethodViewHolder.onItemClick.invoke(newCardModel);
                return;
            case 3:
                MobilePhoneViewHolder2 mobilePhoneViewHolder2 = (MobilePhoneViewHolder2) this.target;
                JalleRixStateIdle phoneModel = (JalleRixStateIdle) obj;
                mobilePhoneViewHolder2.onItemClick.invoke(phoneModel);
                return;
            case 4:
                NewCardViewHolder newCardViewHolder = (NewCardViewHolder) this.target;
                JalleRixStateLoading cardItem = (JalleRixStateLoading) obj;
                newCardViewHolder.onItemClick.invoke(cardItem);
                return;
            case 5:
                CardBindingViewHolder cardBindingViewHolder = (CardBindingViewHolder) this.target;
                SavedCard2 model = (SavedCard2) obj;
                cardBindingViewHolder.onItemClick.invoke(model);
                return;
            case 6:
                EripItemViewHolder eripItemViewHolder = (EripItemViewHolder) this.target;
                NewCardMethod method = (NewCardMethod) obj;
                eripItemViewHolder.onItemClick.invoke(method);
                return;
            case 7:
                SavedCardViewHolder savedCardViewHolder = (SavedCardViewHolder) this.target;
                SavedCard2 card = (SavedCard2) obj;
                savedCardViewHolder.onItemClick.invoke(card);
                return;
            case 8:
                EripViewHolder eripViewHolder = (EripViewHolder) this.target;
                NewCardMethod item = (NewCardMethod) obj;
                eripViewHolder.onItemClick.invoke(item);
                return;
            case 9:
                SberPayViewHolder sberPayViewHolder = (SberPayViewHolder) this.target;
                JalleRixStateError uiState = (JalleRixStateError) obj;
                sberPayViewHolder.onItemClick.invoke(uiState);
                return;
            case 10:
                SberPayMethodViewHolder sberPayMethodViewHolder = (SberPayMethodViewHolder) this.target;
                JalleRixStateError methodState = (JalleRixStateError) obj;
                sberPayMethodViewHolder.onItemClick.invoke(methodState);
                return;
            case 11:
                SbpBindingViewHolder sbpBindingViewHolder = (SbpBindingViewHolder) this.target;
                SbpBinding bankModel = (SbpBinding) obj;
                sbpBindingViewHolder.onItemClick.invoke(bankModel);
                return;
            case 12:
                SbpPaymentMethodViewHolder sbpPaymentMethodViewHolder = (SbpPaymentMethodViewHolder) this.target;
                SbpBinding sbpModel = (SbpBinding) obj;
                sbpPaymentMethodViewHolder.onItemClick.invoke(sbpModel);
                return;
            case 13:
                SbpItemViewHolder sbpItemViewHolder = (SbpItemViewHolder) this.target;
                JalleRixStateDone event = (JalleRixStateDone) obj;
                sbpItemViewHolder.onItemClick.invoke(event);
                return;
            case 14:
                PaymentMethodSbpViewHolder paymentMethodSbpViewHolder = (PaymentMethodSbpViewHolder) this.target;
                JalleRixStateDone jalleRixEvent = (JalleRixStateDone) obj;
                paymentMethodSbpViewHolder.onItemClick.invoke(jalleRixEvent);
                return;
            // From here on the clicked view is passed as well, unlike the view-holder branches
            // above, which forward only the argument.
            case 15:
                du3.a((du3) this.target, (CheckBox) obj, view);
                return;
            case 16:
                lr0.a((sz1) this.target, (yt) obj, view);
                return;
            case 17:
                yads.pa_2.a((yads.pa_2) this.target, (ah0) obj, view);
                return;
            // Catch-all: variant 18 or any unlisted value, negatives included, lands here and
            // casts target to yads.v0_2.
            default:
                yads.v0_2.a((yads.v0_2) this.target, (dh0) obj, view);
                return;
        }
    }
}
