package material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface SheetState {
    val offset: Animatable<Float, AnimationVector1D>
}
