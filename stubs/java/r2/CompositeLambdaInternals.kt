/** A library internal under the made-up name r2.StateBinder (CompositeLambda kind 5's state), which only the library's own restart reads: a plain declaration. */
package r2

class StateBinder
