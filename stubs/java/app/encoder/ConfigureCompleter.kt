/** CameraX's VideoEncoderSession configure step as app.core3.DelegatingCallback's failure callback reports to it (internal to camera-video): a plain declaration. */
package app.encoder

interface ConfigureCompleter {
    fun onConfigureFailed()
}
