/** Media3's MediaCodecUtil.DecoderQueryException (its constructor is private there): PlayerBase's codec kind throws it when a codec's capabilities cannot be read. */
package app.core

class CodecQueryException(message: String, cause: Throwable) : Exception(message, cause)
