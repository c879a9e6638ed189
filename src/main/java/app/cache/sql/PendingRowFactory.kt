/*
 * Exposes PendingMessage's constructor over the eleven pending columns in pendingFor's order; only
 * replyTo may be null.
 */
package app.cache.sql

private object PendingRowFactory {
  public val FACTORY: (
    clientId: String,
    chatId: Long,
    text: String,
    replyTo: Long?,
    createdAt: Long,
    failed: Long,
    error: String,
    media: String,
    forward: String,
    paid: Long,
    entities: String,
  ) -> PendingMessage = ::PendingMessage
}
