/*
 * Immutable response value compared field by field, so two responses are equal only when body,
 * status code and message all match.
 */
package app.network

class HttpResponse(val body: String, val code: Int, val message: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpResponse) return false
        if (body != other.body) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = body.hashCode()
        result = 31 * result + code
        // A null message contributes 0, consistent with equals treating two null messages as
        // equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "HttpResponse(body=$body, code=$code, message=$message)"
}
