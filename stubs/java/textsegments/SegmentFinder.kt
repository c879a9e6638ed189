/** Stand-in for Compose text's word segment finder (internal there): only the members the bodies override. */
package textsegments

interface SegmentFinder {
    fun findNextNonWhitespaceForward(a: Int): Int
    fun findNextNonWhitespaceBackward(a: Int): Int
    fun findNextNonWhitespaceSkipForward(a: Int): Int
    fun findNextNonWhitespaceSkipBackward(a: Int): Int
}
