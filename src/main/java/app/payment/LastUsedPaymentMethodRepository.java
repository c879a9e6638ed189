/*
 * Keeps a mutable PaymentMethod field and an updates ReplayBuffer that each instance creates for
 * itself.
 */
package app.payment;

import buffer.ReplayBuffer;

public final class LastUsedPaymentMethodRepository {
    public PaymentMethod method;
    public final ReplayBuffer updates = new ReplayBuffer(2);
}
