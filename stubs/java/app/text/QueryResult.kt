/**
 * A library internal that RowMapper kind 28 reads (a result that may be a notice); no caller in the
 * app builds that kind and which library it comes from is not known, so it is a plain declaration.
 */
package app.text

interface QueryResult
