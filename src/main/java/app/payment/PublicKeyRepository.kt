/*
 * Groups the network and cached public key sources with the public key mapper.
 */
package app.payment

class PublicKeyRepository(
    val networkPublicKeyDataSource: PublicKeyRepository2,
    val cachedPublicKeyDataSource: PreferencesStore,
    val mapper: PublicKeyMapper
)
