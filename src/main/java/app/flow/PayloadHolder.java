/*
 * Keeps one Payload reference in a final field.
 */
package app.flow;

import app.payload.Payload;

public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
