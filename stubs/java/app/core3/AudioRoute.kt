/** The audio route app.dispatch2.DispatchRunnable kind 4 hands an audio listener (Media3's audio sink, internal there): a plain declaration. */
package app.core3

abstract class AudioRoute
