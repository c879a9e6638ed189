/*
 * Checked exception with a fixed message that carries the Url given for an unauthorized user.
 */
package app.payment;

import ru.rustore.sdk.pay.model.Url;

public final class UnauthorizedException extends Exception {
    public final Url url;

    public UnauthorizedException(Url url) {
        super("Unauthorized user must pass security check.");
        this.url = url;
    }
}
