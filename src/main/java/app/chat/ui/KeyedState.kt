/*
 * Declares a contract for state that exposes a read-only string key.
 */
package app.chat.ui

interface KeyedState {
    val key: String
}
