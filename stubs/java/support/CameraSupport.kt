/** CameraX's camera-controller callback registry (its callbacks and their executors) and the enum ordinal helper under made-up names encoder.ChatPairMapper uses: plain declarations. */
package support

abstract class CameraController {
    abstract val callbackRegistry: CallbackRegistry

    abstract class CallbackRegistry {
        abstract val callbacks: MutableSet<Any?>
        abstract val executors: MutableMap<Any?, Any?>
    }
}

object EnumSupport {
    fun ordinal(value: Any?): Int = (value as? Enum<*>)?.ordinal ?: (value as Int)
}
