/** Stand-in: blocks androidx.lifecycle.p0_2 passes on (b_2 repeatOnLifecycle's block in kind 0; c_2 a collection block of kind 14), not identified; no member is called. */
package a7

interface b_2

class c_2(val flow: Any?, val collector: Any?, val completion: Any?, val kind: Int)
