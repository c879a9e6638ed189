/** A clipping draw node as app.service.DispatchFunction's clip kind draws it (its clip path, whether it is attached and clips, and its content), internal to Compose: a plain declaration. */
package drawing

import render.DrawingScope

abstract class ClippedContent {
    abstract val clip: Any?
    abstract val attached: Boolean
    abstract val clipEnabled: Boolean
    abstract fun drawContent(scope: DrawingScope)
}
