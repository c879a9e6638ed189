package model

/** A chat-list entry (a chat with its last message) under the name MediaPickerKt's chat picker reads. */
typealias ChatEntry = app.chatlist.ChatItem
