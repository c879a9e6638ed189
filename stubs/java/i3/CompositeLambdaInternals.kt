/** A library internal under the made-up name i3.Modifier1 (CompositeLambda kind 6's second value), which only the library's own restart reads: a plain declaration. */
package i3

class Modifier1
