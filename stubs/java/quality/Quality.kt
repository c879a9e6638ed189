/** Stand-ins for CameraX video's quality and fallback (their constants used here are package-private): only the members the bodies call. */
package quality

class QualityFallback {
    companion object {
        val NONE = QualityFallback()
    }
}

class VideoQuality {
    companion object {
        val ALL = listOf<VideoQuality>()
    }
}
