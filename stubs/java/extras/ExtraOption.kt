/** Stand-in for a library option type the bodies only pass along (no public counterpart). */
package extras

class ExtraOption
