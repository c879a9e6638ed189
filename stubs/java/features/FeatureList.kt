/** play-services-appset's feature list (its APP_SET feature, internal there) under a made-up name: a plain declaration. */
package features

object FeatureList {
    val APP_SET: services.ApiFeature get() = throw UnsupportedOperationException("play-services-appset internal")
}
