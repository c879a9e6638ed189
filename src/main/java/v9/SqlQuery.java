/*
 * Supplies SQL text and binds its own arguments to an SqlProgram.
 */
package v9;

public interface SqlQuery {
    void bindTo(SqlProgram sqlProgram);

    String getSql();
}
