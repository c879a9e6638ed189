/*
 * A payment response carrying an error code and description, with value equality, hashing and text
 * form over both fields.
 */
package app.payment

internal class PaymentError(
    val code: String,
    val description: String,
) : PaymentResponse {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentError) return false

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // Combines the two hashes with multiplier 31, so an equal code and description always give
        // an equal hash, as equals requires.
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentError(code=$code, description=$description)"
    }
}
