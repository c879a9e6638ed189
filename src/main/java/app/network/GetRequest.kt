/*
 * Describes a GET request carrying only a URL and no body; equality and hash code depend on the
 * URL alone.
 */
package app.network

class GetRequest(@JvmField val url: String) : HttpRequest(method = "GET", body = null) {

    override fun getUrl(): String = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetRequest) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Get(url=$url)"
}
