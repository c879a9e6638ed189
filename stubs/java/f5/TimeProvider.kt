/**
 * A library internal under the made-up name f5.TimeProvider (no public counterpart in the tree):
 * only ChatDeleteAction's last kind, which no caller in the tree builds, reads it, and
 * app.lifecycle.ProvidedValueFactory makes a zero one.
 */
package f5

class TimeProvider(val value: Long) {

    companion object {
        fun combine(value: Long, other: Long): Long = throw UnsupportedOperationException("library internal")
    }
}
