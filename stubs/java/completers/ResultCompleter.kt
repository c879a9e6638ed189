/** Stand-in for the completer of a callback-backed future (not on this class path): only the members the bodies call. */
package completers

interface ResultCompleter {
    fun complete(value: Any?): Boolean
    fun fail(throwable: Throwable?): Boolean
}
