/** Compose's Int.sp under the made-up facade name units.Dimensions, packed as TextUnit holds it (j.a_2.v). */
package units

object Dimensions {
    @JvmStatic fun size(sp: Int): Long = j.a_2.v(sp)
}
