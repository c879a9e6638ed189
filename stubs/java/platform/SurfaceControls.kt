/** Platform surface-sync helpers (API 33+ SurfaceSyncGroup, AttachedSurfaceControl, SurfaceControl.Transaction) as camera-view's SurfaceView implementation uses them, under made-up names encoder.ChatPairMapper kind 11 calls: plain declarations. */
package platform

object SurfaceControls {
    fun applyOnDraw(rootSurfaceControl: android.view.AttachedSurfaceControl, transaction: Any?): Unit = throw UnsupportedOperationException("CameraX internal")
}
