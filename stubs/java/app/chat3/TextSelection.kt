/**
 * Compose foundation's TextFieldSelectionManager (internal) under the name the Java text-field bodies
 * import (app.ui.ActionHandler kind 0, run only by the library): the tree's m2.z0_2, which Java
 * can't reach through a typealias. A plain declaration.
 */
package app.chat3

interface TextSelection : m2.z0_2 {
    /** deselect(position) (app.ui.SelectionObserver kind 0). */
    fun select(position: geometry.ColorSpec)
}
