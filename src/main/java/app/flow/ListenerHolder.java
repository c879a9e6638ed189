/*
 * Keeps one Listener reference in a final field.
 */
package app.flow;

import app.listener.Listener;

public final class ListenerHolder {
    public final Listener listener;

    public ListenerHolder(Listener listener) {
        this.listener = listener;
    }
}
