/** kotlin.Pair under the made-up name cache.CachedEntry (ChatScreen.2's getCachedEntry), as hh.CachedEntry is. */
package cache

typealias CachedEntry = hh.CachedEntry
