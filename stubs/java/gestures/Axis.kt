/** foundation's Orientation under the made-up name gestures.Axis. */
package gestures

typealias Axis = androidx.compose.foundation.gestures.Orientation
