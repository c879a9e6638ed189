/** Stand-in: the drag loop's wait-for-event block (androidx.lifecycle.p0_2 kind 9); only the library builds that kind. */
package app.ui4

class i3_2(val channel: Any?, val completion: Any?, val kind: Int)
