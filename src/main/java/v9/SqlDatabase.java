/*
 * SQLite database contract: transactions begin, are marked successful and end; queries return
 * Cursors from raw SQL or an SqlQuery; compileStatement yields SqlStatements; Closeable supplies
 * close.
 */
package v9;

import android.database.Cursor;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    Cursor query(String str);

    Cursor queryWithFactory(SqlQuery sqlQuery);

    void setTransactionSuccessful();

    void execSQL(String str);

    void execSQLWithArgs(Object[] objArr);

    SqlStatement compileStatement(String str);

    boolean inTransaction();

    boolean isOpen();

    void endTransaction();
}
