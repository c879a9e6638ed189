/** CameraX PreviewView's TextureView implementation (its detached texture) as the surface-release kind of app.core2.MultiTypeHolder resets it, internal to camera-view: a plain declaration. */
package preview

abstract class SurfaceListener {
    abstract val owner: Owner

    abstract class Owner {
        abstract var detachedTexture: android.graphics.SurfaceTexture?
    }
}
