/** Media3's binary search helper (package i7) as the merged TTML subtitle body of app.api.ApiClient calls it. */
package i7

object b0_2 {
    /** The index of the first element above [value] (or equal to it when [inclusive]); the size when none is. */
    fun a(array: LongArray, value: Long, inclusive: Boolean): Int {
        val index = array.indexOfFirst { if (inclusive) it >= value else it > value }
        return if (index < 0) array.size else index
    }
}
