/**
 * The background text layout TextLayoutUtils.startAsyncLayout hands an executor (a text-layout
 * internal, kind 0): it runs only where the layout-executor local gives an executor, which none
 * here does, so it is a plain declaration that lays nothing out.
 */
package app.ui

@Suppress("UNUSED_PARAMETER")
class AsyncLayoutTask(
    style: Any?, layoutDirection: Any?, fonts: List<*>, text: Any?, density: Any?, resolver: Any?, val kind: Int,
) : Runnable {
    override fun run() {}
}
