/** kotlin.Pair under the obfuscated name hh.CachedEntry (ChatDeleteAction kind 2 reads its second). */
package hh

typealias CachedEntry = kotlin.Pair<Any?, Any?>
