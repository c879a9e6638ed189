/** play-services' TaskApiCall builder (its features, body, auto-resolve flag and method key) under a made-up name: a plain declaration. */
package platform

class ApiCallBuilder {
    var features: Array<services.ApiFeature> = emptyArray()
    var body: Any? = null
    var autoResolve: Boolean = true
    var methodKey: Int = 0

    fun build(): Any = throw UnsupportedOperationException("play-services internal")
}
