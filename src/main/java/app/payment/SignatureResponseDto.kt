package app.payment

/**
 * Signature response.
 *
 * @property keyId Signature key ID.
 * @property value Signature value.
 * @property responseData The response data.
 */
public data class SignatureResponseDto(
    public val keyId: String,

    public val value: String,

    public val responseData: String
)
