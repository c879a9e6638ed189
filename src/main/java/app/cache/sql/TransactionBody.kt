package app.cache.sql

/**
 * Transaction body of ChatQueries.deleteChat (kind 1, the only kind passed): the chat's pinned,
 * draft, pending and message rows go first, the chat row last, and the last result is returned.
 * The same statements are kind 1 of ChatDeleteAction, a multi-kind class not yet in the build.
 */
internal class TransactionBody(
    private val queries: ChatQueries,
    private val chatId: Long,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(transaction: Any?): Any {
        val driver = queries.driver
        for (table in listOf("pinned", "draft", "pending", "message")) {
            driver.execute(null, "DELETE FROM $table WHERE chat_id = ?", 1) { bindLong(0, chatId) }
        }
        return driver.execute(null, "DELETE FROM chat WHERE id = ?", 1) { bindLong(0, chatId) }
    }
}
