/** CameraX impl classes (package e0) the merged camera bodies of app.api.ApiClient use; h_2 and j_2 are CameraX's AutoValue value classes, package-private there. */
package e0

import android.util.Range
import android.util.Size
import androidx.camera.core.DynamicRange

typealias q0_2 = androidx.camera.core.impl.DeferrableSurface
typealias m0_2 = androidx.camera.core.impl.Config
typealias b0_2 = androidx.camera.core.impl.CameraInternal

/** A session output config: surface, shared surfaces, mirror mode, surface group id, dynamic range. */
class h_2(val surface: q0_2, val sharedSurfaces: List<*>, val mirrorMode: Int, val surfaceGroupId: Int, val dynamicRange: DynamicRange)

/** A stream spec: a the resolution, then dynamic range, expected frame rate range, implementation options, zsl disabled. */
class j_2(
    @JvmField val a: Size, val dynamicRange: DynamicRange, val expectedFrameRateRange: Range<Int>,
    val implementationOptions: m0_2?, val zslDisabled: Boolean,
)
