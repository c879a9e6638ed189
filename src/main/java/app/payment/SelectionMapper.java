/*
 * Maps a withdraw state and a flag to a code: either 0, or 1 or 2 depending on the flag.
 */
package app.payment;

public final class SelectionMapper {
    /**
     * Null, or any state that is neither a WithdrawOption nor BonusesLoading, gives 1 when z is
     * true and 2 otherwise.
     */
    public static int resolveCode(WithdrawState withdrawState, boolean z) {
        if ((withdrawState instanceof WithdrawEnabled) || (withdrawState instanceof BonusesWithdrawnOff) || (!(withdrawState instanceof WithdrawOption) && !(withdrawState instanceof BonusesLoading))) {
            return z ? 1 : 2;
        }
        return 0;
    }
}
