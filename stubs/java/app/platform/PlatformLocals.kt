/** Compose UI's LocalDensity under the made-up name app.platform.PlatformLocals.density. */
package app.platform

object PlatformLocals {
    val density = androidx.compose.ui.platform.LocalDensity
}
