/*
 * Checked exception with a fixed message that also carries a Url.
 */
package app.payment;

import ru.rustore.sdk.pay.model.Url;

public final class UnauthorizedSubscriptionException extends Exception {
    public final Url url;

    public UnauthorizedSubscriptionException(Url url) {
        super("Unauthorized user can not purchase subscription");
        this.url = url;
    }
}
