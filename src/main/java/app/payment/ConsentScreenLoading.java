/*
 * Stateless SessionController exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class ConsentScreenLoading implements SessionController {
    public static final ConsentScreenLoading INSTANCE = new ConsentScreenLoading();
}
