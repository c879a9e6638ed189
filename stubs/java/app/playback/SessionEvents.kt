/** A session's frame events and error as app.core3.DelegatingCallback names them, from a library not identified: plain declarations. */
package app.playback

abstract class SessionEvents

abstract class SessionException : Exception()
