/*
 * Holds the public key use case together with a PublicKeyParser as one dependency.
 */
package app.payment

internal class PublicKeyProvider(
    val getPublicKeyUseCase: GetPublicKeyUseCase,
    val javaPublicKeyFactory: PublicKeyParser,
)
