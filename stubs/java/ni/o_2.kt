/** kotlinx.coroutines' Dispatchers.IO under the obfuscated name ni.o_2.a (the push SDK's kind 4 of androidx.lifecycle.p0_2 reads on it). */
package ni

object o_2 {
    @JvmField val a: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO
}
