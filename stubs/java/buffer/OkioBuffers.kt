/** Okio's Buffer and ByteString under the made-up names buffer.SegmentBuffer and buffer.Utf8Bytes. */
package buffer

typealias SegmentBuffer = okio.Buffer
typealias Utf8Bytes = okio.ByteString
