package app.cache.sql

/**
 * A pending row: a message queued for sending that the server has not acknowledged yet. error,
 * media, forward and entities stay null when there is nothing to store; failed is typed Long.
 */
public data class PendingMessage(
    /** A field, as ChatDeleteAction reads it from Java. */
    @JvmField public val clientId: String,
    public val chatId: Long,
    public val text: String,
    public val replyTo: Long?,
    public val createdAt: Long,
    public val failed: Long,
    public val error: String?,
    public val media: String?,
    public val forward: String?,
    public val paid: Long,
    public val entities: String?,
)
