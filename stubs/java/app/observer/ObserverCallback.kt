/** An offset mapping as app.core3.DelegatingCallback's text kinds implement it (from a library not identified): a plain declaration. */
package app.observer

interface ObserverCallback {
    fun getOffset(offset: Int): Int
    fun findIndexForTime(rule: Int): Int
}
