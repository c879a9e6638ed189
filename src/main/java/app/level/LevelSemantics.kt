/*
 * Builds a level's description text, adding a suffix when closed, and passes it to x_2.b on the
 * scope.
 */
package app.level

import q4.x_2
import q4.z_2
import wh.e_2

class LevelSemantics(
    val level: Int,
    val closed: Boolean,
) : (z_2) -> Unit {
    override fun invoke(scope: z_2) {
        val description = if (closed) {
            v.p_2.c(level, "Уровень ", " — закрыт")
        } else {
            l2.l_2.j(level, "Уровень ")
        }
        x_2.b(scope, description)
    }
}
