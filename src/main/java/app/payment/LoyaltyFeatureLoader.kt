/*
 * Builds loyalty feature flags from the session's current remote config state.
 */
package app.payment

class LoyaltyFeatureLoader(
    private val dataSource: CatalogCategoriesDataSource,
    private val mapper: CatalogCategoryMapper
) {

    fun loadFeatures(): LoyaltyFeatures {
        // Only a BitmapSaveCoroutine state can enable the flag, and only with the string true in
        // any letter case. A missing key gives null, and toBoolean turns null into false.
        return when (val remoteConfig = dataSource.sessionManager.configStore.state.get()) {
            is BitmapSaveCoroutine -> LoyaltyFeatures(
                remoteConfig.config["featureLoyaltyEnabled"].toBoolean()
            )

            is ResultSuccess,
            is ResultError,
            null -> LoyaltyFeatures(
                emptyMap<String, String>()["featureLoyaltyEnabled"].toBoolean()
            )
        }
    }
}
