/** kotlin.Lazy.value read the way the decompiled app.api.ApiClient calls its getter. */
package hh

fun <T> Lazy<T>.getValue(): T = value
