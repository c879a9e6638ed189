/** The sync client's server frame (dev.messenger.core.ServerFrame) under the name TaskSuspendLambda kind 12 takes a typing frame by. */
package app.model

typealias TypingFrame = dev.messenger.core.ServerFrame
