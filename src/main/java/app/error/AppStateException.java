package app.error;

/**
 * Исключение состояния приложения. Наследуется от [IllegalStateException],
 * чтобы сохранить его семантику.
 */
public final class AppStateException extends IllegalStateException {

    /**
     * Code that catches IllegalStateException also catches this. The message passes through
     * unchanged.
     */
    public AppStateException(String message) {
        super(message);
    }

}
