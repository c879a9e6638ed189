/*
 * Adapts the platform's floating text-selection action mode to a CouponUiModel. Creating and
 * preparing the mode both run the model's updateMenu, and the content rectangle comes from its
 * contentRect function. Destroying the mode closes the model's session. onActionItemClicked
 * returns false for every item.
 */
package app.ui.menu;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Forwards Android's ActionMode.Callback2 events (create, prepare, destroy and content rect)
 * to the menu handler.
 */
public final class ActionModeCallbackWrapper extends ActionMode.Callback2
        implements ActionMode.Callback {
    public final CouponUiModel callback;

    public ActionModeCallbackWrapper(CouponUiModel callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
        this.callback.getClass();
        return false;
    }

    @Override
    public final boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        CouponUiModel cb = this.callback;
        cb.updateMenu(menu);
        // Returning false when updateMenu left the menu empty tells the framework not to start the
        // action mode.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(android.view.ActionMode mode) {
        CouponUiModel cb = this.callback;
        cb.session.close();
    }

    @Override
    public final void onGetContentRect(android.view.ActionMode mode, View view, Rect out) {
        CouponUiModel cb = this.callback;
        androidx.compose.ui.geometry.Rect rect = (androidx.compose.ui.geometry.Rect) cb.contentRect.invoke();
        // The Compose rect holds float coordinates, and each edge is rounded to the nearest int.
        // For example, a left edge of 10.6 becomes 11.
        out.set(Math.round(rect.getLeft()), Math.round(rect.getTop()), Math.round(rect.getRight()), Math.round(rect.getBottom()));
    }

    @Override
    public final boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
        CouponUiModel cb = this.callback;
        // The result tells the framework whether the menu was updated.
        return cb.updateMenu(menu);
    }
}
