/** Media3's PsDurationReader.readScrValueFromPack (package-private there) under the made-up name timestamps.ScrReader: a plain declaration. */
package timestamps

object ScrReader {
    fun readScr(buffer: androidx.media3.common.util.ParsableByteArray): Long = throw UnsupportedOperationException("Media3 extractor internal")
}
