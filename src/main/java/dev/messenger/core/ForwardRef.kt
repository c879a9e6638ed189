package dev.messenger.core

import kotlinx.serialization.Serializable

/** Ссылка на пересылаемое сообщение (id исходного чата + id сообщения). */
@Serializable
data class ForwardRef(val chatId: Long, val messageId: Long)
