package app.ui4

import dev.messenger.core.Chat

/**
 * What a chat's avatar colour is seeded by: the other user of a direct chat ([Chat.peerId]), so it
 * matches that user's own avatar, as the chat list and contacts seed it; null for a group or channel,
 * which ComposeLambda kind 4 then seeds by the chat's id.
 */
val Chat.avatarSeed: Long? get() = peerId
