/** Coil's Fetcher.Factory under the obfuscated name (package hb). */
package hb

typealias g_2 = coil3.fetch.Fetcher.Factory<*>
