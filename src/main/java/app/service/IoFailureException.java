/*
 * An IOException with a fixed message chosen by kind. The constructor stores the cause and the
 * message in fields, and the overridden getters return those fields for every kind.
 */
package app.service;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public final Throwable cause;
    public final String message;
    public final int kind;

    public IoFailureException(Throwable th, int kind) {
        // Only kind 1 gives "Write failed"; 0 and every other value give "Read failed". The same
        // text is also passed to the superclass.
        super(kind == 1 ? "Write failed" : "Read failed", th);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.message = "Write failed";
                this.cause = th;
                break;
            default:
                this.message = "Read failed";
                this.cause = th;
                break;
        }
    }

    @Override
    public final Throwable getCause() {
        // Both branches return the stored cause, whatever the kind.
        switch (this.kind) {
            case 0:
                return this.cause;
            default:
                return this.cause;
        }
    }

    @Override
    public final String getMessage() {
        switch (this.kind) {
            case 0:
                return this.message;
            default:
                return this.message;
        }
    }
}
