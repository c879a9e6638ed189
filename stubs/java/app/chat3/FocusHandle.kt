/** Compose foundation's TextPreparedSelectionState (internal) under the name the Java text-field bodies import: the remembered x of a vertical caret move. A plain declaration. */
package app.chat3

class FocusHandle {
    var cachedX: Float? = null
}
