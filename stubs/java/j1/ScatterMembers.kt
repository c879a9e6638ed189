/**
 * androidx.collection's MutableScatterMap and LruCache under the obfuscated names (package j1) that
 * app.media.MultiLambda's runtime and font-cache kinds use, and the scatter set whose slots kind 2
 * walks (its metadata and elements are the library's own internals: a plain declaration).
 */
package j1

import androidx.collection.LruCache
import androidx.collection.MutableScatterMap

typealias k0_2 = MutableScatterMap<Any?, Any?>

/** get. */
fun MutableScatterMap<Any?, Any?>.g(key: Any?): Any? = get(key)

/** set. */
fun MutableScatterMap<Any?, Any?>.m(key: Any?, value: Any?) = set(key, value)

typealias s = LruCache<Any, Any>

/** get. */
fun LruCache<Any, Any>.a(key: Any): Any? = get(key)

/** put. */
fun LruCache<Any, Any>.b(key: Any, value: Any): Any? = put(key, value)

/** remove. */
fun LruCache<Any, Any>.c(key: Any): Any? = remove(key)

/** A scatter set: a its metadata words, b its element slots, a(element) adds one. */
open class l0<E> {
    open val a: LongArray get() = throw UnsupportedOperationException("androidx.collection internal")
    open val b: Array<Any?> get() = throw UnsupportedOperationException("androidx.collection internal")
    open fun a(element: Any?): Boolean = throw UnsupportedOperationException("androidx.collection internal")
    /** add (app.ui.LambdaDispatcher kind 16). */
    open fun k(element: Any?): Boolean = throw UnsupportedOperationException("androidx.collection internal")
}
