/** An interface app.core.MultiCallback implements with no member called, from a library not identified: a plain declaration. */
package i7

interface j_2
