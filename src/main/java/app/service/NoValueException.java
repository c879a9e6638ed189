/*
 * An IllegalStateException whose fixed message "No value found" is stored in a field, and
 * getMessage returns that field.
 */
package app.service;

public final class NoValueException extends IllegalStateException {
    public final String message;

    public NoValueException() {
        super("No value found");
        this.message = "No value found";
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
