/** The JDK's text boundary iterator under the name the segment finder bodies use. */
package boundaries

typealias BoundaryIterator = java.text.BreakIterator
