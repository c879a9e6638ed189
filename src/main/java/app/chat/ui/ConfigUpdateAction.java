/*
 * Holds the title, subtitle, url, pinned flag and modifier of a stat card, and calls statCard with
 * them each time it is invoked with a composer.
 */
package app.chat.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import r2.f_2;

public final class ConfigUpdateAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final String url;
    public final boolean pinned;
    public final Modifier settings;
    public final int flags;

    public ConfigUpdateAction(String title, String subtitle, String url, boolean pinned, Modifier settings, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.pinned = pinned;
        this.settings = settings;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // ORs 1 into the stored flags before f_2.J; a change argument that is not an Integer fails
        // the cast above with ClassCastException.
        int changedFlags = f_2.J(this.flags | 1);
        ChannelStatsScreensKt.statCard(this.title, this.subtitle, this.url, this.pinned, this.settings, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
