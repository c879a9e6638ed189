/*
 * Loads a public key over HTTP and converts the DTO into a PublicKey in a continuation.
 */
package app.payment

import mb.continueWith
import reactive.Task

class PublicKeyRepository2(
    val publicKeyHttpClient: PublicKeyHttpClient,
    val publicKeyDtoDeserializer: PublicKeyDtoDeserializer,
) {

    fun loadPublicKey(): Task<PublicKey> = publicKeyHttpClient.loadPublicKey()
        .continueWith(::deserializePublicKey)

    /**
     * Runs after the load task finishes; the DTO is taken with getOrThrow, then deserialized.
     */
    private fun deserializePublicKey(task: Task<PublicKeyDto>): PublicKey {
        val publicKeyDto = task.getOrThrow()
        return publicKeyDtoDeserializer.deserialize(publicKeyDto)
    }
}
