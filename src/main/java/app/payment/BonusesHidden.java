/*
 * Stateless WithdrawOption singleton, reached through INSTANCE and compared by reference.
 */
package app.payment;

public final class BonusesHidden implements WithdrawOption {
    public static final BonusesHidden INSTANCE = new BonusesHidden();
}
