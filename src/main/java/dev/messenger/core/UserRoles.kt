package dev.messenger.core

/**
 * Whether the add-member sheet may offer to make this user an admin: ChatBotSheet shows its
 * "Сделать админом" toggle for a found bot only, so only a bot is made one as it is added.
 */
val User.canBeAdmin: Boolean get() = bot
