/** CameraX's Quirks under the made-up name quirks.QuirkSet (getAll(Class) lists the quirks of that class). */
package quirks

typealias QuirkSet = androidx.camera.core.impl.Quirks
