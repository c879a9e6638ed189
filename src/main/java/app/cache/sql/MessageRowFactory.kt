/*
 * Maps the twenty chat columns, in chatById's order, onto Chat's constructor; only peerId may be
 * null.
 */
package app.cache.sql

object MessageRowFactory {
  @JvmField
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
  ) -> Chat = ::Chat
}
