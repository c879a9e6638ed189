/** A map-entry handler (handleEntry) from a library not identified, as encoder.ChatPairMapper kind 16 calls it: a plain declaration. */
package entries

interface EntryHandler {
    fun handleEntry(target: processing.EntryTarget?, entry: Map.Entry<*, *>?)
}
