/*
 * Runs when a Chip's checked state changes. It first updates the CheckableGroup reached through
 * the chip's internal listener in l, then forwards the event to the listener in chip.k.
 */
package vd;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.core3.DelegatingCallback;
import p9.CheckableGroup;
import zd.CheckedStateListener;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        boolean f;
        Chip chip = this.chip;
        CheckedStateListener listener = chip.l;
        if (listener != null) {
            DelegatingCallback delegatingCallback = (DelegatingCallback) listener;
            CheckableGroup checkableGroup = (CheckableGroup) delegatingCallback.payload;
            // Checking calls a(chip) and unchecking calls f(chip, b); e() runs only if that call
            // returns true.
            if (z) {
                f = checkableGroup.a(chip);
            } else {
                f = checkableGroup.f(chip, checkableGroup.b);
            }
            if (f) {
                checkableGroup.e();
            }
        }
        // The event is forwarded even when chip.l is null.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
