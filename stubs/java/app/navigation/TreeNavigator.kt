/**
 * The index navigation ImageUtils implements (a library interface under a made-up name, not in the
 * tree): next/previous index, and the same that also give -1 next to the first or last index.
 */
package app.navigation

interface TreeNavigator {
    fun previousUnlessFirst(index: Int): Int
    fun nextUnlessLast(index: Int): Int
    fun next(index: Int): Int
    fun previous(index: Int): Int
}
