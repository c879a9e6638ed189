/**
 * Names merged in package androidx.lifecycle that encoder.ChatPairMapper and app.core2.MultiTypeHolder
 * use: e0_2 is LiveData (MutableLiveData, g0_2, is one); c0_2 a runnable MultiTypeHolder's default
 * kind schedules daily (its body is not in the tree), a plain declaration.
 */
package androidx.lifecycle

typealias e0_2 = LiveData<*>

class c0_2(private val kind: Int, private val owner: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}
