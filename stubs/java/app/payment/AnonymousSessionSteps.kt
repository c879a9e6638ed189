/** Stand-ins for the pay SDK's anonymous-session steps that LocalUserIdStore calls and the tree's classes don't carry (the SDK is not served by any registry). */
package app.payment

/** Asks the SDK's backend for an anonymous session for [localUserId] (the request app.network.SwitchTask kind 11 builds); the SDK's call is not here, and no pay client is created, so nothing reaches it. */
fun NetworkDependencies.anonymousSessionInfo(localUserId: String): Any? =
    throw UnsupportedOperationException("pay SDK anonymous session")

/** Keeps the local user id, in the form the encryptor gives it, in the SDK's preferences. */
fun PreferencesHolder.storeLocalUserId(localUserId: String) {
    preferences.edit().putString("localUserId", localUserId).apply()
}
