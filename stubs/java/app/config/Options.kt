/** The options the pay SDK's DI graph builds its API holder with (ComponentFactory passes 8 and false); what they set is not in the tree: a plain declaration. */
package app.config

class Options(val flags: Int, val enabled: Boolean)
