/** A modifier node element app.ui.DispatchFunction2 kind 18 hands to a node scope (internal): a plain declaration. */
package z3

abstract class b_2
