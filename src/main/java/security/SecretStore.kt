package security

import app.core3.SwitchableWrapper
import dev.messenger.app.App

/**
 * The app's secrets (session token, user id, PIN, database key), sealed with AES-GCM in the
 * "secrets" preferences by [SwitchableWrapper]'s App-built kind; null removes a value.
 */
class SecretStore(app: App) : SwitchableWrapper(app) {
    fun getBytes(key: String): ByteArray? = readEncryptedBytes(key)
    fun putBytes(key: String, value: ByteArray?) = writeEncryptedBytes(key, value)
    fun getString(key: String): String? = readDecryptedString(key)
    fun putString(key: String, value: String) = writeEncryptedString(key, value)
}
