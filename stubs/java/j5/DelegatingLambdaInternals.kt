/**
 * Library internals under the made-up names j5.PopupLayout and j5.PopupPositionProvider, which only
 * the library's own restarts (DelegatingLambda kinds 2 and 3) read: plain declarations.
 */
package j5

class PopupLayout

class PopupPositionProvider
