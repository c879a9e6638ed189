/** A result app.core.MultiCallback's function kind returns, from a library not identified: a plain declaration. */
package oe

abstract class b_2
