/** A pointer-input element app.ui.DispatchFunction2 kind 19 hands to a node scope (internal): a plain declaration. */
package c4

abstract class v_2
