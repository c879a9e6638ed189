/** camera-lifecycle's shared process camera provider, whose CameraX and context fields are internal there (DispatchFunction kind 1 sets them): a plain declaration. */
package provider

import android.content.Context
import camera.CameraCore

class CameraProvider {
    var camera: CameraCore? = null
    var context: Context? = null

    companion object {
        val shared: CameraProvider = CameraProvider()
    }
}
