/** The frame clock's time state (compose.TimeSink) under the name TaskSuspendLambda kind 18 uses. */
package state

typealias TimeSink = compose.TimeSink
