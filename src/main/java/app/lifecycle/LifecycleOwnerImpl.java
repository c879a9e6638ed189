/*
 * Wraps a caller-supplied Lifecycle so it can be passed wherever a LifecycleOwner is needed.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerImpl implements LifecycleOwner {
    public final Lifecycle lifecycle;

    public LifecycleOwnerImpl(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
