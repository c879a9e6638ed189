/** Media3's Subtitle as the merged TTML body of app.api.ApiClient implements it (a next event index, d event time, e cues, g event count); nothing hands it to Media3. */
package x8

interface d_2 {
    fun a(timeUs: Long): Int
    fun d(index: Int): Long
    fun e(timeUs: Long): List<Any?>
    fun g(): Int
}
