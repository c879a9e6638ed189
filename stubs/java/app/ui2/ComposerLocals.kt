/** Composer.currentCompositionLocalMap under the accessor name app.ui2 callers use. */
package app.ui2

fun Composer.currentLocals() = currentCompositionLocalMap
