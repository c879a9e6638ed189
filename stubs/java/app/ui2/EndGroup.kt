/** endGroup(isNode) as the decompiled layout code calls it: closes the node an inlined Layout opened, or a replace group. */
package app.ui2

fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
