package db

/** A row of the local `chat` table, the SQLDelight row class `app.cache.sql.Chat` under the name MappingCollector reads. */
typealias ChatRecord = app.cache.sql.Chat
