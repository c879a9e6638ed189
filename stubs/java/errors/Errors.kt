/** Stand-ins for the push SDK's error reporting internals: only the members the bodies call. */
package errors

enum class ErrorType { OMICRON_PARSE_ERROR }

interface ErrorReporter {
    fun report(throwable: Throwable?, type: ErrorType)
}
