/** Stand-in for a library registry the bodies only construct (no public counterpart). */
package registry

class Registry(val kind: Int)
