/** Kotlin's map builder (buildMap's, internal to the standard library) as JalleRixConsentViewModel (Java) builds its analytics parameters. */
package maps

class MapBuilder : LinkedHashMap<String, String>() {
    fun build(): MapBuilder = this
}
