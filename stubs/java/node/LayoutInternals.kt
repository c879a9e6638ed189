/** Compose UI's layout-node internals (alignment lines, ruler scopes, coordinators, density, descendant traversal) under the made-up names app.payment.DispatchLambda2 kinds 3, 5, 11, 19 and 21 use: the public ones handed on, the internal ones plain declarations with the members read. */
package node

import androidx.compose.ui.layout.AlignmentLine
typealias TraversalAction = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

/** A node coordinator, as the alignment-line walk climbs them. */
abstract class LayoutCoordinator {
    abstract val wrappedBy: LayoutCoordinator?
}

abstract class AlignmentOwner {
    abstract fun placeOrder(): Int
    abstract fun alignmentLines(): AlignmentLines
    abstract fun layoutChildren()
    abstract fun innerCoordinator(): LayoutCoordinator
}

abstract class AlignmentLines {
    abstract val owner: Any?
    abstract val dirty: Boolean
    abstract val lineMap: Map<AlignmentLine, Int>
    abstract fun linesOf(coordinator: LayoutCoordinator): Map<AlignmentLine, Int>
    abstract fun positionOf(coordinator: LayoutCoordinator, line: AlignmentLine): Int

    companion object {
        fun addAlignmentLine(lines: AlignmentLines, line: AlignmentLine, position: Int, coordinator: LayoutCoordinator): Unit =
            throw UnsupportedOperationException("Compose UI internal")
    }
}

abstract class LayoutElement {
    abstract fun applyDensity(density: runtime.DensityValue)
}

/** The scope a rulers provider places its rulers in. */
abstract class RulerScope {
    abstract var rulersProvided: Boolean
    abstract val owner: Owner
    abstract var rootPosition: Long
    abstract var rootSize: Long
    abstract fun setRuler(ruler: Any?, value: Int)

    abstract class Owner {
        abstract fun coordinates(): Coordinates
        abstract fun layoutNode(): LayoutNodeRef
    }

    abstract class Coordinates {
        abstract fun positionInRoot(offset: Long): Long
        abstract fun size(): Long
    }

    abstract class LayoutNodeRef {
        abstract val rulerTracker: Tracker
    }

    abstract class Tracker {
        abstract fun invalidate()
    }
}
