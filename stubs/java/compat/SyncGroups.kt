/** Platform surface-sync helpers (API 33+ SurfaceSyncGroup, AttachedSurfaceControl, SurfaceControl.Transaction) as camera-view's SurfaceView implementation uses them, under made-up names encoder.ChatPairMapper kind 11 calls: plain declarations. */
package compat

abstract class SyncGroup {
    abstract fun add(rootSurfaceControl: android.view.AttachedSurfaceControl, runnable: Runnable?): Boolean
}

object SyncGroups {
    fun create(): SyncGroup = throw UnsupportedOperationException("CameraX internal")
}
