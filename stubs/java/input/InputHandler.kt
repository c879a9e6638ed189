/** Compose foundation's text field input handler (internal) as app.ui.DispatchLambda kind 2 (run only by the library) hands it to the input session: a plain declaration. */
package input

class InputHandler
