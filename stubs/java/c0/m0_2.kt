/** CameraX's capture node image counter (c its lock, e the count, d takes a reader), internal to camera-core, as app.core.MultiCallback kind 3 uses it: a plain declaration. */
package c0

abstract class m0_2 {
    abstract val c: Any
    abstract var e: Int
    abstract fun d(reader: e0.z0_2)
}
