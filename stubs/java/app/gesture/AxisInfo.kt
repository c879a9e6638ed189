/** Gesture state the merged pointer bodies of ImageUtils read (a library internal under a made-up name, not in the tree): mode 1 takes x, 2 takes y. */
package app.gesture

class AxisInfo(@JvmField var mode: Int)
