/*
 * A CommandListener whose accept ignores every command it is given.
 */
package app.commands;

public final class NoOpListener
        implements CommandListener {
    @Override
    public final void accept(Command command) {
    }
}
