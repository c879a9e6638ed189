/** The voice player's state (model.PlaybackState, which VoicePlayerHolder.state holds) under the name TaskSuspendLambda kind 14 uses. */
package app.chatlist

typealias PlayerState = model.PlaybackState
