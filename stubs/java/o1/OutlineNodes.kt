/**
 * Compose foundation's background/border node (o_2: y its cached outline, t its shape, whose a
 * makes the outline for a size, direction and density) and a composition-local reading node (k0_2),
 * internal to the library; app.ui.ActionRunner kinds 15 and 16 (run only by it) name them. Plain
 * declarations.
 */
package o1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

abstract class o_2 {
    abstract var y: Any?
    abstract val t: OutlineShape

    abstract class OutlineShape {
        abstract fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Any?
    }
}

abstract class k0_2

/** A node scope that reports whether an element's node changed (B, A0), internal: app.ui.DispatchFunction2 kinds 18 and 19. */
abstract class m0_2 {
    abstract fun B(element: z3.b_2): Boolean
    abstract fun A0(element: c4.v_2): Boolean
}

/** The scroll layout node (q its scroll state, whose a.h() is the value; r whether it is vertical), internal: app.ui.StepLambda kind 1. */
abstract class w1_2 {
    abstract val q: Scroll
    abstract val r: Boolean

    abstract class Scroll {
        abstract val a: IntValue
    }

    abstract class IntValue {
        abstract fun h(): Int
    }
}
