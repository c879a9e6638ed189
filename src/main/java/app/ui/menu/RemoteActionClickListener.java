/*
 * Sends the RemoteAction's PendingIntent when its menu item is clicked and reports the click as
 * handled. On API 34 and above, the intent is sent with options made by y1_2.h from basic
 * ActivityOptions. There a CanceledException is logged under the "TextClassification" tag instead
 * of being thrown. Below API 34 the intent is sent without options. Any throwable from either
 * path, including CanceledException, is rethrown unchecked.
 */
package app.ui.menu;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import e6.y1_2;

/** Handles a framework RemoteAction menu item by dispatching its PendingIntent. */
public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            PendingIntent intent = this.action.getActionIntent();
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    Bundle options = y1_2.h(ActivityOptions.makeBasic()).toBundle();
                    intent.send(options);
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e);
                }
                // true is returned even when the send failed and was only logged.
                return true;
            } else {
                intent.send();
                return true;
            }
        } catch (Throwable thrown) {
            // The checked exception leaves this method unwrapped, although onMenuItemClick
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
