/** Stand-ins for CameraX core internals (no public counterpart): only what the bodies name. */
package cameracore

/** The value a finished camera operation completes its future with. */
class OperationResult

/** A camera state: its kind and optional error. */
class StateValue(val kind: Int, val error: Any?)
