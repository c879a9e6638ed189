package app.commands;

/**
 * Receives each command handed to it (NoOpListener ignores them).
 */
public interface CommandListener {
    void accept(Command command);
}
