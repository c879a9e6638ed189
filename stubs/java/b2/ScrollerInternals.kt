/**
 * Compose foundation's text-field scroll internals app.ui.StepLambda kind 0 places with (run only
 * by the library): the scroll modifier (j3_2: c the cursor offset, b the scroller position, d the
 * transformed text, e the layout result's getter), the scroller position (a its offset state, and
 * a(...) its update) and the layout proxy (z2_2: a its result). Plain declarations.
 */
package b2

abstract class j3_2 {
    abstract val c: Int
    abstract val b: ScrollerPosition
    abstract val d: Any?
    abstract val e: () -> Any?
}

abstract class ScrollerPosition {
    abstract val a: FloatValue
    abstract fun a(orientation: androidx.compose.foundation.gestures.Orientation, cursorRect: Any?, containerSize: Int, textFieldSize: Int)

    abstract class FloatValue {
        abstract fun h(): Float
    }
}

abstract class z2_2 {
    abstract val a: Any?
}
