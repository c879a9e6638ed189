/*
 * A Logger2 that discards every message. Both withTag and with return this same instance, so any
 * tagged logger derived from it also stays silent.
 */
package app.info

class NoopLogger : Logger2 {
    override fun debug(message: String) {
    }

    override fun error(message: String, tr: Throwable?) {
    }

    override fun warning(message: String) {
    }

    override fun warning(message: String, tr: Throwable?) {
    }

    override fun withTag(tag: String): Logger2 {
        return this
    }

    override fun with(tagSource: Any): Logger2 {
        withTag(tagSource.javaClass.simpleName)
        return this
    }
}
