/** CameraX video internals (its quality-profile provider, encoder lookups and profile scaling, internal to camera-video) under the made-up names app.core2.MultiTypeHolder kind 6 uses: plain declarations with the members called. */
package camera

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

interface QualityProfileSource {
    fun hasProfile(quality: Int): Boolean
    fun getProfile(quality: Int): ProfileSet?
}

abstract class CameraInfoView {
    abstract val cameraId: String
}

abstract class ProfileSet {
    abstract val videoProfiles: List<Any?>
    abstract val defaultDuration: Int
    abstract val fileFormat: Int
    abstract val audioProfiles: List<Any?>
}

object ProfileSetImpl {
    fun create(defaultDuration: Int, fileFormat: Int, audioProfiles: List<Any?>, videoProfiles: List<Any?>): ProfileSet =
        throw UnsupportedOperationException("CameraX internal")
}

class VideoProfile(
    val codec: Int, val mediaType: String, val bitrate: Int, val frameRate: Int, val width: Int, val height: Int,
    val profile: Int, val bitDepth: Int, val chromaSubsampling: Int, val hdrFormat: Int,
)

/** An observable's state observer, and the wrapper that delivers to it on its executor while active. */
interface StateObserver

class ObserverWrapper(val executor: Executor, val observer: StateObserver) {
    val active: AtomicBoolean = AtomicBoolean(true)
}

interface ObservableSource {
    fun addObserver(executor: Executor, observer: StateObserver)
    fun removeObserver(observer: StateObserver)
    fun fetchData(): pending.ListenableResult
}
