/** CameraX's LiveData state binder (its mediator live data) as encoder.ChatPairMapper kind 6 swaps its source: a plain declaration. */
package binding

abstract class StateBinder {
    abstract val liveData: Any?
}
