/** CameraX's audio spec value class (AutoValue, package-private in CameraX) that the merged builder body of app.api.ApiClient builds. */
package t0

import android.util.Range

class a_2(val bitrate: Range<Int>, val source: Int?, val sourceFormat: Int?, val sampleRate: Range<Int>, val channelCount: Int?)
