/**
 * Media3's extractor input and binary-search seeker types under the made-up names app.core2.MultiTypeHolder's
 * program-stream seeker kind uses: DataInput is ExtractorInput; the seeker interface and its result
 * (TimestampSearchResult, whose constructor is private there) are plain declarations.
 */
package extractor

typealias DataInput = androidx.media3.extractor.ExtractorInput

interface TimestampSeeker {
    fun onSeekFinished()
    fun searchForTimestamp(input: DataInput, targetTimestamp: Long): SeekResult
}

class SeekResult(val type: Int, val timestampToUpdate: Long, val bytePositionToUpdate: Long) {
    companion object {
        val NOT_FOUND: SeekResult = SeekResult(-3, -9223372036854775807L, -1L)
    }
}
