/** CameraX internals (camera-core, camera-video and camera-view, internal or package-private there) under the made-up names encoder.ChatPairMapper's camera kinds use: plain declarations with the members called. */
package processing

abstract class SurfaceProcessorImpl {
    abstract val released: Boolean
    abstract val renderer: Renderer

    abstract class Renderer {
        abstract fun init(colorRange: surface.ColorRange?)
    }
}

abstract class EntryTarget
