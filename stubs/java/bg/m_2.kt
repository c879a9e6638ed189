/** A lookup app.util2.Adapter's resolveRequest asks before running a request (e: a value for its URL, or null), from a library not identified: a plain declaration. */
package bg

object m_2 {
    @JvmStatic fun e(key: Any?): Any? = throw UnsupportedOperationException("library internal")
}
