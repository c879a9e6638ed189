/** Stand-in: the text-input session's extra job block (androidx.lifecycle.p0_2 kind 5); only the library builds that kind. */
package ag

class e_2(val host: Any?, val controller: Any?, val completion: Any?, val kind: Int)
