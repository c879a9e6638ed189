/**
 * A Compose text value that app.chat.ui.StateUpdateAction kind 17 and its last kind read back from
 * a state, from a library internal not identified: a plain declaration, as only the library's own
 * bodies run those kinds.
 */
package text

interface TextHolder
