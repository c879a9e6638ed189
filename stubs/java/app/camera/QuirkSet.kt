/** CameraX's Quirks set under the made-up name app.camera.QuirkSet (get(Class) returns the quirk or null). */
package app.camera

typealias QuirkSet = androidx.camera.core.impl.Quirks
