package app.ui.callbacks

/** app.ui.UiContentLambda kind 12's camera switch: DispatchingSupplier's kind 9 (flips the camera and restarts the capture). */
typealias ControllerCallback = app.util3.DispatchingSupplier
