/**
 * Library members app.service.DispatchFunction reads under its library's names: CameraX's
 * initialize future (initResult), and the draw context a Compose draw transform keeps
 * (DelegatingCallback's subject in its transform kinds).
 */
package app.service

import androidx.camera.core.CameraX
import app.core3.DelegatingCallback
import com.google.common.util.concurrent.ListenableFuture

val CameraX.initResult: ListenableFuture<Void> get() = initializeFuture

val DelegatingCallback.context: Any? get() = subject
