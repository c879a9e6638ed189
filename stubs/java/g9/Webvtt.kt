/** Media3's WebVTT cue parsing internals (package-private there) under the obfuscated names app.util2.Adapter's Mp4Webvtt kind uses: g_2 a cue-info builder (c its text, a builds the cue builder), h_2 the parser (e parses settings into a builder, f parses cue text). Plain declarations. */
package g9

class g_2 {
    @JvmField var c: CharSequence? = null

    fun a(): h7.a_2 = throw UnsupportedOperationException("Media3 WebVTT internal")
}

object h_2 {
    @JvmField val a: Any? = null

    @JvmStatic fun e(settings: String, builder: g_2): Unit = throw UnsupportedOperationException("Media3 WebVTT internal")

    @JvmStatic fun f(id: String?, text: String, styles: List<Any?>): CharSequence = throw UnsupportedOperationException("Media3 WebVTT internal")
}
