/*
 * Exposes UserRecord's constructor as an eight-value row mapper; username, avatarUrl and extra may
 * be null.
 */
package app.cache.sql

private object ChatRowFactory {
  public val FACTORY: (
    id: Long,
    name: String,
    username: String?,
    avatarUrl: String?,
    color: Long,
    extra: String?,
    bot: Long,
    flag: Long,
  ) -> UserRecord = ::UserRecord
}
