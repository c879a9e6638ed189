/*
 * Exposes ChatIdRecord's constructor as a mapper from one nullable Long.
 */
package app.cache.sql

private object LongIdFactory {
  public val FACTORY: (l: Long?) -> ChatIdRecord = ::ChatIdRecord
}
