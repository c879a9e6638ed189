package app.ui4

import kotlin.math.min

/** Function reference to [min] for two ints. */
object MinIntFunction : (Any?, Any?) -> Any? {
    /**
     * Both arguments must be Numbers; non-int values are truncated by toInt before comparing.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        min((first as Number).toInt(), (second as Number).toInt())
}
