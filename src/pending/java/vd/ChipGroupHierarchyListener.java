/*
 * Keeps a ChipGroup's CheckableGroup in step with the group's Chip children. A Chip added directly
 * to the group gets an id if it had none and is registered under that id. It is passed to a() if
 * already checked and then receives an internal checked-change callback. Removal clears the
 * callback and the id entries, and every event then goes to the optional wrapped listener.
 */
package vd;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import e6.ApplicationPurchaseMapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import app.core3.DelegatingCallback;
import p9.CheckableGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final ChipGroup chipGroup;
    /**
     * Optional listener that receives every add and remove event after this class's own handling,
     * including events for non-Chip children.
     */
    public ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            // -1 equals View.NO_ID; a generated id gives the chip a distinct key in
            // checkableGroup.c.
            if (view2.getId() == -1) {
                // Reading the field makes sure its class is initialized.
                WeakHashMap weakHashMap = ApplicationPurchaseMapper.cache;
                view2.setId(View.generateViewId());
            }
            CheckableGroup checkableGroup = chipGroup.j;
            Chip chip = (Chip) view2;
            int id = chip.getId();
            ((HashMap) checkableGroup.c).put(Integer.valueOf(id), chip);
            if (chip.isChecked()) {
                checkableGroup.a(chip);
            }
            // Installed after registration, so checked changes from this point on reach the group.
            chip.setInternalOnCheckedChangeListener(new DelegatingCallback(27, checkableGroup));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.onHierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            CheckableGroup checkableGroup = chipGroup.j;
            Chip chip = (Chip) view2;
            // Removal looks up the chip's current id, so the entries match only if the id has not
            // changed since the chip was added.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) checkableGroup.c).remove(Integer.valueOf(chip.getId()));
            ((HashSet) checkableGroup.d).remove(Integer.valueOf(chip.getId()));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.onHierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
