/** foundation's context-menu state under the made-up name menustate.MenuDataSource (i2.e_2). */
package menustate

typealias MenuDataSource = i2.e_2
