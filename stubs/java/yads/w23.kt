/**
 * Yandex Mobile Ads internal (no public counterpart; the SDK is not in this build). ChatListFunction
 * kinds 3 to 6 forward to it; only the SDK's own code builds those kinds, so it does nothing here.
 */
package yads

@Suppress("UNUSED_PARAMETER")
object w23 {
    fun a(items: List<*>, value: n82): Any = Unit
    fun b(items: List<*>, value: n82): Any = Unit
    fun c(items: List<*>, value: n82): Any = Unit
    fun d(items: List<*>, value: n82): Any = Unit
}
