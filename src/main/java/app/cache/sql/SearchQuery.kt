package app.cache.sql

import app.cash.sqldelight.Query

/** The cache's text search in one chat ([SearchMessagesQuery]) as message rows, the name DraftMessageTask reads it by. */
fun ChatQueries.search(chatId: Long, value: String): Query<Message> = SearchMessagesQuery(this, chatId, value) { c ->
    Message(
        c.getLong(0)!!, c.getLong(1)!!, c.getLong(2)!!, c.getLong(3)!!, c.getString(4)!!, c.getString(5)!!, c.getLong(6),
        c.getLong(7)!!, c.getLong(8), c.getLong(9)!!, c.getString(10)!!, c.getString(11), c.getString(12), c.getLong(13)!!,
        c.getLong(14)!!, c.getString(15), c.getLong(16), c.getString(17),
    )
}
