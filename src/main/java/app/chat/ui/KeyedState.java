package app.chat.ui;

/**
 * Anything that can supply a string key through getKey.
 */
public interface KeyedState {
    String getKey();
}
