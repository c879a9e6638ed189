/** CameraX's settable future (p its completer) and surface output (m its close completer), internal to camera-core, as app.core.MultiCallback's resolver kinds set them: plain declarations. */
package n0

abstract class j_2 {
    abstract var p: Any?
}

abstract class l_2 {
    abstract var m: Any?
}
