/** CameraX's ImageReaderProxy (z0_2: l acquires the latest image) and its image-available listener (y0_2: e), internal to camera-core, as app.core.MultiCallback implements and reads them: plain declarations. */
package e0

interface z0_2 {
    fun l(): AutoCloseable?
}

interface y0_2 {
    fun e(reader: z0_2)
}
