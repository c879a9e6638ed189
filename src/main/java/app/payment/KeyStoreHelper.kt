/*
 * Creates an AES key inside the Android Keystore under the alias SecretKeyMarker, allowed for both
 * encryption and decryption in GCM mode with no padding; the returned SecretKey refers to the key
 * held by the keystore.
 */
package app.payment

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal object KeyStoreHelper {
    
    val anchor = Any()
    
    fun generateSecretKey(): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder("SecretKeyMarker", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).setBlockModes(
            KeyProperties.BLOCK_MODE_GCM
        ).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).build()
        generator.init(spec)
        return generator.generateKey()
    }
}
