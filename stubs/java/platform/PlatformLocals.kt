/** Compose UI's composition locals under the made-up name platform.PlatformLocals: keyboard is LocalSoftwareKeyboardController. */
package platform

object PlatformLocals {
    val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController
}
