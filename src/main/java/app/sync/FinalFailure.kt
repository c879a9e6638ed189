package app.sync

/**
 * Final state that carries the exception which ended it.
 */
class FinalFailure(val finalException: Throwable) : ChatRowMapper()
