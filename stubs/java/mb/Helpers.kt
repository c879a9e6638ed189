/** The static helpers (package mb) that app.api.ApiClient and app.sync.ArbiterFallbackTask call: OkHttp's MediaType.get, CameraX's main-thread check, WorkManager's instance and kotlinx.serialization's buildSerialDescriptor. */
package mb

import androidx.camera.core.impl.utils.Threads
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object g_2 {
    fun p(mediaType: String): MediaType = mediaType.toMediaType()

    fun g() = Threads.checkMainThread()

    /** WorkManager's instance, null before it is initialized (app.sync.ArbiterFallbackTask). */
    fun b(): androidx.work.impl.WorkManagerImpl? = androidx.work.impl.WorkManagerImpl.getInstance()

    /** buildSerialDescriptor(serialName, kind, typeParameters, builder) (app.ui.ActionRunner kind 21). */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun d(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
