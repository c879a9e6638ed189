/** The refresh of app.ui3.SliderFlags' node (ScopedFlowCollector kind 2), a plain declaration: see SliderFlags. */
package app.ui4

object SliderUpdater {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun refresh(flags: app.ui3.SliderFlags) {}
}
