/** The owner app.model.ViewConfig keeps; no file shows more of it and nothing builds a ViewConfig: a plain declaration. */
package app.callback

class CallbackState
