/**
 * The equality rule app.context.EntryKey compares and hashes its value by, and the tag it keys with
 * (tag.Tag), library internals under made-up names that only that key reaches: plain declarations.
 */
package db

interface Hasher {
    fun areEqual(first: Any?, second: Any?): Boolean
    fun hash(value: Any?): Int
}
