package app.chat.upload

import data.Repository
import db.Database
import dev.messenger.core.Chat
import dev.messenger.core.User

/** Stores a welcome's chats with the users they show, so the chat list reads whole rows. */
object ChatPairMapper {
    /** One transaction: the list never sees a chat whose users are not stored yet. */
    fun sync(db: Database, chats: List<Chat>, users: List<User>) = db.transaction {
        val repository = Repository(db)
        repository.upsertUsers(users)
        chats.forEach(repository::upsertChat)
    }
}
