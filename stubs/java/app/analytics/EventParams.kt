/** Stand-in for the pay SDK's analytics parameter builder (the SDK is not served by any registry): the parameters an event carries, built into a map. */
package app.analytics

class EventParams {
    private val values = LinkedHashMap<String, String>()

    fun putAll(params: Map<String, String>) = values.putAll(params)

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun build(): Map<String, String> = values
}
