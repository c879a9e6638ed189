package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.text.AnnotatedTextSaver

/** The "VK" badge's text color, white on the VK blue (app.ui3.Color.Default). */
val BadgeTextColor: Color = Color.White

/** A list row that a lazy list keys by [key] (AnnotatedTextSaver kind 27 hands the key on). */
interface KeyedItem {
    val key: Any
}

/**
 * The "VK" badge, in its compiled shape (the composer passed explicitly): AnnotatedTextSaver's last
 * kind draws it inside this restart group, and kind 26 (AnnotatedTextSaver(index)) restarts it.
 */
fun Badge(changed: Int, composer: Composer) {
    val restart = composer.startRestartGroup(0x56_4b)
    AnnotatedTextSaver(29, 0).invoke(restart, changed)
    restart.endRestartGroup()?.updateScope { next, _ -> AnnotatedTextSaver(26).invoke(next, 0) }
}
