/** A library internal (package l1): one key's values in a map of collections, dropped from the map once empty; a plain declaration with the members LifecycleCoroutineTask kind 5 reads. */
package l1

class MapEntryHolder(val owner: Owner, val key: Any?) {
    /** The map that holds this entry. */
    class Owner(val map: MutableMap<Any?, MutableCollection<Any?>>)

    fun values(): Collection<Any?> = owner.map[key] ?: emptyList()
}
