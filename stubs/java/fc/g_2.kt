/** An interface app.core.PlayerBase implements, from a library not identified: l the list it holds, m whether that list is empty or one trivial item. A plain declaration. */
package fc

interface g_2 {
    fun l(): List<mc.a_2>
    fun m(): Boolean
}
