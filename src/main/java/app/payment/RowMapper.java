/*
 * Empty final class with nothing to configure or call.
 */
package app.payment;

public final class RowMapper {
}
