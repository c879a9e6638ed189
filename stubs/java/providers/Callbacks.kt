/** Stand-in for a multi-kind library callback holder (Compose foundation's scrolling) that the bodies only construct. */
package providers

class Callbacks(val kind: Int, val target: Any?)
