/*
 * Link holds a nullable url and a code string, and two links are equal only when both fields
 * match; a null url hashes as 0.
 */
package app.chat.ui

class Link(
    val url: String?,
    val code: String,
) {
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is Link) {
            false
        } else if (this.url != other.url) {
            false
        } else {
            this.code == other.code
        }

    override fun hashCode(): Int =
        31 * (url?.hashCode() ?: 0) + code.hashCode()

    override fun toString(): String = "OurLink(url=${this.url}, code=${this.code})"
}
