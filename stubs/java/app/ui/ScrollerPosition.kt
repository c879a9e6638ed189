/**
 * Compose foundation's internal TextFieldScrollerPosition, which app.ui.VerticalScrollLayoutModifier
 * holds; it has no public counterpart and the modifier only compares and hashes it, so this is a
 * plain holder of the scroll offset.
 */
package app.ui

class ScrollerPosition(var offset: Float = 0f)
