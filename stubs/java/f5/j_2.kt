/** Compose's IntOffset box under the obfuscated name f5.j_2: [a] is its packed value (a popup's cached position, app.ui.menu.LookupCache); d is IntOffset.plus on packed values (x high, y low), as app.payment.DispatchLambda kind 8 calls it. */
package f5

class j_2(@JvmField val a: Long) {
    companion object {
        fun d(a: Long, b: Long): Long {
            val x = (a shr 32).toInt() + (b shr 32).toInt()
            val y = a.toInt() + b.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}
