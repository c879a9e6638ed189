/** Lifecycle's LiveData under the obfuscated name the camera and player bodies use. */
package androidx.lifecycle

typealias g0_2<T> = MutableLiveData<T>

/** The obfuscated `i`: posts the value, as CameraX's camera-state machine does from any thread. */
fun <T> MutableLiveData<T>.i(value: T) = postValue(value)
