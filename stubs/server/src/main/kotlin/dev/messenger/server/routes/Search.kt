package dev.messenger.server.routes

/** The element types SearchResponse names here are the app's own models. */
typealias SearchHit = dev.messenger.core.SearchHit
typealias SearchChat = dev.messenger.core.Chat
typealias SearchUser = dev.messenger.core.User
