/*
 * Exposes ChatIdWrapper's constructor as a mapper from one nullable Long value.
 */
package app.cache.sql

private object LongValueFactory {
  public val FACTORY: (l: Long?) -> ChatIdWrapper = ::ChatIdWrapper
}
