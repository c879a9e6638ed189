/*
 * Holds the same eleven-value PendingMessage mapper as PendingRowFactory, in a field named
 * FACTORY1.
 */
package app.cache.sql

private object PendingRowFactoryAlt {
  public val FACTORY1: (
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
