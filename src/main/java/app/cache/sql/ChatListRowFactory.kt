/*
 * Types ChatList's constructor as a mapper for the thirty columns of the chatList query, in their
 * SELECT order.
 */
package app.cache.sql

private object ChatListRowFactory {
  /**
   * Nullable slots follow the SQL: LEFT JOIN columns, nullif results and the pending max can be
   * NULL, while the unread count cannot.
   */
  public val FACTORY: (
    id: Long,
    kind: String,
    title: String,
    members: Long,
    lastSeq: Long,
    peerId: Long?,
    myReadSeq: Long,
    othersReadSeq: Long,
    canPost: Long,
    username: String,
    about: String,
    avatarUrl: String,
    isOwner: Long,
    rating: Long,
    role: String,
    muted: Long,
    archived: Long,
    subPrice: Long,
    paidUntil: Long,
    verified: Long,
    lastText: String?,
    lastEntities: String?,
    lastAuthor: Long?,
    lastAt: Long?,
    lastMedia: String?,
    unread: Long,
    pendingText: String?,
    pendingAt: Long?,
    draft: String?,
    pinnedAt: Long?,
  ) -> ChatList = ::ChatList
}
