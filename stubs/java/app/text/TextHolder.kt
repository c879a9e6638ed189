/** A text holder app.core3.DelegatingCallback's offset kinds walk, from a library not identified: a plain declaration. */
package app.text

interface TextHolder {
    val text: CharSequence
}
