/*
 * Turns a PEM public key into an RSA PublicKey. It removes newline characters and the BEGIN and
 * END marker text, Base64-decodes the rest, then builds the key from that X.509 encoding.
 */
package app.payment

import android.util.Base64
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.regex.Pattern

object PublicKeyParser {

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKey: PemPublicKey): PublicKey {
        var encodedKey: String = publicKey.value
        val patternNewLine = Pattern.compile("\\n")
        val matcherNewLine = patternNewLine.matcher(encodedKey)
        // Only \n is removed here; any \r from CRLF line endings stays in the text passed to the
        // decoder.
        encodedKey = matcherNewLine.replaceAll("")
        encodedKey = encodedKey
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")

        val rsaFactory = KeyFactory.getInstance("RSA")
        val encodedKeySpec = X509EncodedKeySpec(Base64.decode(encodedKey, Base64.DEFAULT))
        // Bytes that are not a valid X.509 RSA key fail here with InvalidKeySpecException.
        return rsaFactory.generatePublic(encodedKeySpec)
    }
}
