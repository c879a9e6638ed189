/** androidx.collection.MutableObjectList under the obfuscated name (package j1) and members app.api.ApiClient uses. */
package j1

import androidx.collection.MutableObjectList

typealias g0_2 = MutableObjectList<Any?>

/** size. */
val MutableObjectList<Any?>.b: Int get() = size

/** The elements, in order. */
val MutableObjectList<Any?>.a: Array<Any?> get() = Array(size) { get(it) }

fun MutableObjectList<Any?>.a(element: Any?) = add(element)

fun MutableObjectList<Any?>.f(index: Int): Any? = get(index)

fun MutableObjectList<Any?>.d() = clear()
