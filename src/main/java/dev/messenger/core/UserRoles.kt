package dev.messenger.core

/**
 * Whether the add-member sheet may offer to make this user an admin. The backend lets a chat's
 * owner make any member an admin (it sets no per-user limit), so every user can be one.
 */
val User.canBeAdmin: Boolean get() = true
