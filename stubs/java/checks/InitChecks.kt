package checks

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
object InitChecks {
    /** A push SDK counts as initialized once it has an init state. */
    fun isInitialized(state: Any?): Boolean = state != null
}
