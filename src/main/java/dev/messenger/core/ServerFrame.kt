package dev.messenger.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Сообщения сервер → клиент. */
@Serializable
sealed interface ServerFrame {

    /**
     * The SerialName values are the wire discriminators of this sealed hierarchy, so renaming one
     * breaks decoding on the other side. users and presence default to empty, so a welcome without
     * them still decodes.
     */
    @Serializable @SerialName("welcome")
    data class Welcome(
        val userId: Long,
        val serverTime: Long,
        val chats: List<Chat>,
        val users: List<User> = emptyList(),     // пользователи чатов
        val presence: List<Presence> = emptyList(),
    ) : ServerFrame

    /** Подтверждение отправки: эхо [clientId] для dedup на клиенте. */
    @Serializable @SerialName("ack")
    data class Ack(val clientId: String, val message: Message) : ServerFrame

    /** Новое сообщение для клиента (входящее в чат). */
    @Serializable @SerialName("message")
    data class NewMessage(val message: Message) : ServerFrame

    @Serializable @SerialName("typing")
    data class Typing(val chatId: Long, val userId: Long) : ServerFrame

    @Serializable @SerialName("read")
    data class Read(val chatId: Long, val userId: Long, val seq: Long) : ServerFrame

    /**
     * Sent alone as a frame and also listed inside Welcome.presence. lastSeen decodes as 0 when
     * the field is absent.
     */
    @Serializable @SerialName("presence")
    data class Presence(val userId: Long, val online: Boolean, val lastSeen: Long = 0L) : ServerFrame

    @Serializable @SerialName("backlog")
    data class Backlog(val messages: List<Message>) : ServerFrame

    /** Сообщение отредактировано. */
    @Serializable @SerialName("updated")
    data class Updated(val message: Message) : ServerFrame

    /** Реакции сообщения изменились. */
    @Serializable @SerialName("reactions")
    data class Reactions(val chatId: Long, val messageId: Long, val reactions: Map<String, Int>) : ServerFrame

    /** Создан/обновлён чат — клиент добавляет его в список. */
    @Serializable @SerialName("chat")
    data class ChatUpdate(val chat: Chat, val users: List<User> = emptyList()) : ServerFrame

    /** Чат удалён для пользователя — клиент убирает его из списка. */
    @Serializable @SerialName("chat_removed")
    data class ChatRemoved(val chatId: Long) : ServerFrame

    /**
     * clientId may be omitted and then decodes as null. It has the same type as the clientId
     * echoed in Ack.
     */
    @Serializable @SerialName("error")
    data class Error(val code: String, val text: String, val clientId: String? = null) : ServerFrame

    /**
     * Информационное уведомление сервера для клиента.
     * [text] — сообщение для пользователя (напр. «Нет соединения — попробуйте ещё раз»).
     * [alert] — признак всплывающего алерта.
     * [url] — ссылка.
     * [id] — идентификатор уведомления.
     */
    @Serializable @SerialName("notice")
    data class Notice(
        val text: String? = null,
        val alert: Boolean = false,
        val url: String? = null,
        val id: String = "",
    ) : ServerFrame {
        /** Уведомление об отсутствии соединения. */
        constructor(id: String) : this("Нет соединения — попробуйте ещё раз", false, null, id)
    }
}
