/** kotlin.Pair under the made-up name cache.CachedEntry (ChatStateHelpers' getCachedEntry), as hh.CachedEntry is. */
package cache

typealias CachedEntry = hh.CachedEntry
