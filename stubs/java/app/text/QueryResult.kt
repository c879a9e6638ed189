/**
 * Library internals that RowMapper kinds 28 and 29 read (a result that may be a notice, a half-open
 * range); no caller in the app builds those kinds, and which library they come from is not known, so
 * these are plain declarations with only the members read.
 */
package app.text

interface QueryResult

class SqlResultNotice : QueryResult

class QueryInfo(val start: Int, val end: Int)
