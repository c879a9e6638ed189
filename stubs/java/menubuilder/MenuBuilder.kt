/** foundation's text context-menu builder, an internal with no public counterpart: a plain declaration with the member called. */
package menubuilder

class MenuBuilder {
    val items: MutableList<Any?> = ArrayList()
}
