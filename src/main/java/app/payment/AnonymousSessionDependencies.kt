/*
 * Holds four collaborators in read-only properties so they travel as one object.
 */
package app.payment

class AnonymousSessionDependencies(
    val anonymousSessionInfoDataSource: NetworkDependencies,
    val cachedAnonymousSessionDataSource: CachedAnonymousSessionDataSource,
    val localUserIdDataSource: PreferencesHolder,
    val encryptor: Encryptor
)
