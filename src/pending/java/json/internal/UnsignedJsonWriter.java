/*
 * Writes bytes, shorts, ints and longs as unsigned decimals, as quoted strings when quoted is true
 * and as bare numbers otherwise.
 */
package json.internal;

import writer.JsonWriter;

import stream.JsonStream;

public final class UnsignedJsonWriter extends JsonWriter {
    public final boolean quoted;

    public UnsignedJsonWriter(JsonStream jsonStream, boolean z) {
        super(jsonStream);
        this.quoted = z;
    }

    @Override
    public final void writeByte(byte b) {
        if (this.quoted) {
            // Masking with 255 reads the byte as unsigned, so (byte) -1 is written as 255.
            writeQuoted(String.valueOf(b & 255));
        } else {
            writeUnquoted(String.valueOf(b & 255));
        }
    }

    @Override
    public final void writeInt(int i) {
        boolean z = this.quoted;
        // Negative values wrap, e.g. -1 becomes 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (z) {
            writeQuoted(unsignedString);
        } else {
            writeUnquoted(unsignedString);
        }
    }

    @Override
    public final void writeLong(long j) {
        boolean z = this.quoted;
        String unsignedString = Long.toUnsignedString(j);
        if (z) {
            writeQuoted(unsignedString);
        } else {
            writeUnquoted(unsignedString);
        }
    }

    @Override
    public final void writeShort(short s) {
        if (this.quoted) {
            // Masking with 65535 makes (short) -1 come out as 65535.
            writeQuoted(String.valueOf(65535 & s));
        } else {
            writeUnquoted(String.valueOf(65535 & s));
        }
    }
}
