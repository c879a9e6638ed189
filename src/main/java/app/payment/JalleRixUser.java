/*
 * Mutable holder for an app user email; the field is null until assigned.
 */
package app.payment;

import ru.rustore.sdk.pay.model.AppUserEmail;

public final class JalleRixUser {
    public AppUserEmail appUserEmail;
}
