/*
 * Immutable pair of an Android Context and a SettingsStore, both fixed at construction and exposed
 * as public fields.
 */
package app.payment;

import android.content.Context;
import settings.SettingsStore;

public final class PaymentContextHolder {

    public final Context context;
    public final SettingsStore settingsStore;

    public PaymentContextHolder(Context context, SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = settingsStore;
    }
}
