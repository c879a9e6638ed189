/**
 * The core text field's input-session names ScopedFlowCollector kind 0 passes on (the text input
 * service, here SessionHolder, and the value-change callback, ResultSink), foundation internals
 * under made-up names that only that kind reaches: plain declarations.
 */
package app.core

class SessionHolder

fun interface ResultSink {
    fun onResult(value: Any?)
}
