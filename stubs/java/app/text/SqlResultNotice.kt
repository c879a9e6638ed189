/** The notice kind of QueryResult that RowMapper kind 28 tells apart; a plain declaration (see QueryResult). */
package app.text

class SqlResultNotice : QueryResult
