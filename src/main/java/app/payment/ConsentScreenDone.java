/*
 * Stateless SessionController exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class ConsentScreenDone implements SessionController {
    public static final ConsentScreenDone INSTANCE = new ConsentScreenDone();
}
