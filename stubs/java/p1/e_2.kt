/** foundation's context-menu sizes under the obfuscated name p1.e_2: j_3 is the menu item's icon size in dp. */
package p1

object e_2 {
    @JvmField val j_3: Float = 24f
}
