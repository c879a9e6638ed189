/*
 * Opens an SqlDatabase for writing and toggles write-ahead logging; closable.
 */
package v9;

import java.io.Closeable;

public interface SqlOpenHelper extends Closeable {
    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
