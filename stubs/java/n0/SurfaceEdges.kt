/** CameraX surface-processing internals (package n0) the merged linkOutput body of app.api.ApiClient reads (private fields in CameraX). */
package n0

import com.google.common.util.concurrent.ListenableFuture

/** A surface edge: g its stream spec, c whether it has a camera transform, j whether a consumer is linked, l its surface; b() checks it is open. */
abstract class k {
    abstract val g: e0.j_2
    abstract val c: Boolean
    abstract var j: Boolean
    abstract val l: SettableSurface

    abstract fun b()

    /** The edge's surface; c() is the future of its Surface. */
    abstract class SettableSurface {
        abstract fun c(): ListenableFuture<Any?>
    }
}

/** The step that turns the edge's surface into the output surface of a dual-camera consumer. */
class i_2(
    val edge: k, val surface: k.SettableSurface, val format: Int, val primary: c0.h_2, val secondary: c0.h_2,
) : androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = throw UnsupportedOperationException("CameraX internal")
}
