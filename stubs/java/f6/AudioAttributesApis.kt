/**
 * Media3's AudioAttributes API helpers under the obfuscated names (package f6) app.util2.Adapter
 * kind 9 calls on the platform builder, with Media3's defaults: capture allowed by all (API 29),
 * automatic spatialization and content not spatialized (API 32); r_2 an interface the class
 * implements (i: a view action), from a library not identified.
 */
package f6

import android.media.AudioAttributes
import android.view.View

object d_2 {
    @JvmStatic fun p(builder: AudioAttributes.Builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
}

object c_2 {
    @JvmStatic fun n(builder: AudioAttributes.Builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)
    }

    @JvmStatic fun e(builder: AudioAttributes.Builder) {
        builder.setIsContentSpatialized(false)
    }
}

interface r_2 {
    fun i(v: View): Boolean
}
