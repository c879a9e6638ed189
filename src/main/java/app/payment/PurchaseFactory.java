/*
 * Builds discount selection parameters from a purchase id, a list and a withdraw state, turning
 * the type of the state into an int mode.
 */
package app.payment;

import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseFactory {

    public static DiscountSelectionParams createPurchase(final PurchaseId purchaseId, final List list, final WithdrawState bonusesState) {
        final boolean isWithdrawEnabled = bonusesState instanceof WithdrawEnabled;
        int mode = 1;
        // Enabled maps to 1, off to 2, option and loading to 0; any other state is rejected.
        if (!isWithdrawEnabled) {
            if (bonusesState instanceof BonusesWithdrawnOff) {
                mode = 2;
            } else {
                if (!(bonusesState instanceof WithdrawOption)) {
                    // Here the value 1 only marks the loading state as accepted and is reset to 0
                    // below. A null state fails every instanceof test, so it throws too.
                    mode = bonusesState instanceof BonusesLoading ? 1 : 0;
                }
                if (mode == 0) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                mode = 0;
            }
        }
        return new DiscountSelectionParams(purchaseId, list, mode);
    }
}
