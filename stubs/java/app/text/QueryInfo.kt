/** The half-open range RowMapper kind 29 formats; a plain declaration with the members read (see QueryResult). */
package app.text

class QueryInfo(val start: Int, val end: Int)
