/** CameraX's redirectable live data steps as encoder.ChatPairMapper kind 6 calls them on a LiveData (g drops the old source, d adds the new one), internal to camera-core: plain declarations. */
package encoder

import androidx.lifecycle.LiveData

fun LiveData<*>.g(source: Any?): Unit = throw UnsupportedOperationException("CameraX internal")

fun LiveData<*>.d(source: Any?): Unit = throw UnsupportedOperationException("CameraX internal")
