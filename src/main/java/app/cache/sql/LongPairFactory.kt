/*
 * Exposes ChatConfig's constructor as a mapper taking two non-null Long values.
 */
package app.cache.sql

private object LongPairFactory {
  public val FACTORY: (first: Long, second: Long) -> ChatConfig = ::ChatConfig
}
