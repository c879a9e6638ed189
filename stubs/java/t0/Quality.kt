/**
 * CameraX's Quality under its obfuscated name: the round-note recorder (CameraController) asks for
 * [e] and falls back to [d] or lower. Read as HD over SD, which suits a 2.2 Mbit/s square note.
 */
package t0

import androidx.camera.video.Quality

object g_2 {
    @JvmField val d: Quality = Quality.SD
    @JvmField val e: Quality = Quality.HD
}
