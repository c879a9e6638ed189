/*
 * Describes a POST request whose URL and body are handed to the base with method POST and also
 * returned by the overrides; equality covers both fields.
 */
package app.network

class PostRequest(@JvmField val url: String, @JvmField val body: String) :
    HttpRequest(method = "POST", body = body) {

    override fun getBody(): String = body

    override fun getUrl(): String = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostRequest) return false
        if (url != other.url) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // URL is hashed first, so swapping URL and body values generally changes the hash.
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String = "Post(url=$url, body=$body)"
}
