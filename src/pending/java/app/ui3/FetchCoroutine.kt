/*
 * A suspend lambda loads the node's first page when kind is 0, and its next page otherwise.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class FetchCoroutine(
    private val node: HistoryNode,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (kind == 0) {
            node.loadFirstPage()
        } else {
            node.loadNextPage()
        }
    }
}
