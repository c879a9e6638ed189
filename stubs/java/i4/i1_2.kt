/** Compose UI's layout coordinates (the internal node coordinator) under the obfuscated name i4.i1_2: a plain declaration, as only Compose's own bodies pass it. */
package i4

abstract class i1_2
