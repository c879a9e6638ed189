/*
 * Pairs a key id with its string value; a blank value, including an empty one, makes construction
 * fail.
 */
package app.payment

data class PublicKey(
    val id: PublicKeyId,
    val value: String
) {
    init {
        check(value.isNotBlank())
    }
}
