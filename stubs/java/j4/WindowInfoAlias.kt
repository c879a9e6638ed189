/** Compose UI's WindowInfo under the obfuscated name j4.r2_2 (SelectionUpdater's window focus). */
package j4

typealias r2_2 = androidx.compose.ui.platform.WindowInfo
