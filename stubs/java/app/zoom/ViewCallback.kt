/** camera-camera2's ZoomImpl (package-private there) as app.core3.DelegatingCallback implements it: a plain declaration. */
package app.zoom

interface ViewCallback {
    fun getMaxZoom(): Float
    fun getMinZoom(): Float
}
