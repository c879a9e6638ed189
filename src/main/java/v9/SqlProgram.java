/*
 * Binds blob, double, long, null or string values to numbered statement parameters; closable.
 */
package v9;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindBlob(int i, byte[] bArr);

    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);
}
