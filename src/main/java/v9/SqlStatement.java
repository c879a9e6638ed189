/*
 * SqlProgram that executes either as an insert or as an update or delete.
 */
package v9;

public interface SqlStatement extends SqlProgram {
    long executeInsert();

    int executeUpdateDelete();
}
