/** CameraX's camera coordinator as the merged camera body of app.api.ApiClient reads it: d is the operating mode (2 concurrent). */
package a0

abstract class a_2 {
    abstract val d: Int
}
