/** Composer.shouldExecute with its two arguments in the order the decompiled app.ui2 callers pass them. */
package app.ui2

fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
