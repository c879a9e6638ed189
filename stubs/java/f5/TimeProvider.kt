/**
 * A library internal under the made-up name f5.TimeProvider (no public counterpart in the tree):
 * only ChatDeleteAction's last kind, which no caller in the tree builds, reads it.
 */
package f5

abstract class TimeProvider {
    abstract val value: Long

    companion object {
        fun combine(value: Long, other: Long): Long = throw UnsupportedOperationException("library internal")
    }
}
