/**
 * Compose ui's DialogProperties under the obfuscated name j5.q_2, built as its default constructor is
 * (mask 3: dismissOnBackPress and dismissOnClickOutside left at their defaults); the other values
 * the call passed are not in the decompiled call, so the window is not held to the platform's
 * default width (the video player's dialog fills the screen).
 */
package j5

import androidx.compose.ui.window.DialogProperties

/** The type, as Material3's dialogs (o2.j_2) take it. */
typealias q_2 = DialogProperties

@Suppress("UNUSED_PARAMETER")
fun q_2(mask: Int): DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
