/** CameraX core classes under the obfuscated names (package c0) the merged camera bodies of app.api.ApiClient use. */
package c0

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.CameraInternal

typealias i1_2 = androidx.camera.core.ViewPort
typealias w_2 = androidx.camera.core.DynamicRange

/** The input info of one camera of a dual output (AutoValue value class internal to CameraX). */
class h_2(val size: Size, val cropRect: Rect, val camera: CameraInternal?, val rotationDegrees: Int, val mirroring: Boolean)
