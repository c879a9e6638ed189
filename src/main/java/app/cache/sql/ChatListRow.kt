package app.cache.sql

import app.cash.sqldelight.db.SqlCursor

/**
 * Reads one chatList row (LocalQuery kind 1) into [ChatList] in ChatListRowFactory's order: the
 * mapper SQLDelight's generated chatList query passes, which the first commit lacks.
 */
fun chatListRow(c: SqlCursor): ChatList = ChatList(
    c.getLong(0)!!, c.getString(1)!!, c.getString(2)!!, c.getLong(3)!!, c.getLong(4)!!, c.getLong(5),
    c.getLong(6)!!, c.getLong(7)!!, c.getLong(8)!!, c.getString(9), c.getString(10)!!, c.getString(11),
    c.getLong(12)!!, c.getLong(13)!!, c.getString(14)!!, c.getLong(15)!!, c.getLong(16)!!, c.getLong(17)!!,
    c.getLong(18)!!, c.getLong(19)!!, c.getString(20), c.getString(21), c.getLong(22), c.getLong(23),
    c.getString(24), c.getLong(25)!!, c.getString(26), c.getLong(27), c.getString(28), c.getLong(29),
)
