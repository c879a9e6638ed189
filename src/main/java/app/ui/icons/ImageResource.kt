package app.ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons app.ui.UiContentLambda builds once from path data and keeps here. */
object ImageResource {
    /** The camera-switch icon (UiContentLambda kind 12's button). */
    @JvmStatic var cameraRotate: ImageVector? = null
}
