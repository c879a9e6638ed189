/*
 * Builds a table once at class load, indexed by Lifecycle.Event ordinal, that maps four events to
 * 1 through 4. Every other event stays 0, so a switch over this table sends it to its default
 * branch.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle event ordinals to switch case numbers.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so a missing event constant leaves only its own slot at 0
        // instead of failing class initialization.
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
