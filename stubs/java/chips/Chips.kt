/** Library internals with no public counterpart (ComposeLambda kind 6, a body the real library never runs here): plain declarations with the members called. */
package chips

import androidx.compose.runtime.Composer

class ChipState

class ChipSet {
    fun showSheet(state: ChipState, composer: Composer, changed: Int) {}
}
