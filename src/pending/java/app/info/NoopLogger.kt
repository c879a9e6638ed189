package app.info

/**
 * Discards every message and throwable; both tag methods return this instance.
 */
class NoopLogger : Logger2 {
    override fun debug(message: String) {
    }

    override fun error(message: String, tr: Throwable?) {
    }

    override fun info(message: String) {
    }

    override fun warn(message: String, tr: Throwable?) {
    }

    override fun withTag(tag: String): Logger2 {
        return this
    }

    override fun withTagOf(tagSource: Any): Logger2 {
        withTag(tagSource.javaClass.simpleName)
        return this
    }
}
