/** A text input's state, from a library not identified, which app.ui.LambdaAdapter kind 14 only passes on: a plain declaration. */
package input

abstract class InputState
