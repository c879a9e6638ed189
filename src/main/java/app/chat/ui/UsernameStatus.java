/*
 * Five-value status enum; its ordinals run from Idle at 0 to Taken at 4.
 */
package app.chat.ui;

public enum UsernameStatus {
    Idle,
    Bad,
    Checking,
    Free,
    Taken
}
